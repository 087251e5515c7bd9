/*
 * Hands a result code and a Bundle to a receiver that may be in another process. An instance built
 * with a Handler is the original: b either posts the result to that Handler as a c or, when the
 * Handler is null, calls a directly. Parcelling an original writes its ReceiverStub binder. The
 * copy read back has e false, so its b forwards through g across the Binder to that stub, and the
 * stub delivers to the original's a.
 */
package i.a.a.b;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

@SuppressLint("BanParcelableUsage")
public class b implements Parcelable {
    /**
     * e is true only for an instance built from a Handler. A copy read from a parcel has e false,
     * f null and g taken from the binder.
     */
    public final boolean e;
    public final Handler f;
    public a g;

    public b(Handler handler) {
        this.e = true;
        this.f = handler;
    }

    /**
     * Empty in this class. Every delivery path in this file ends in this method.
     */
    public void a(int resultCode, Bundle resultData) {
    }

    public void b(int resultCode, Bundle resultData) {
        if (this.e) {
            if (this.f != null) {
                this.f.post(new c(resultCode, resultData));
            } else {
                this.a(resultCode, resultData);
            }
        } else if (this.g != null) {
            try {
                this.g.a(resultCode, resultData);
            } catch (RemoteException ignored) {
            }
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Locked so that concurrent writes create one ReceiverStub and every parcel carries the
        // same binder.
        synchronized(this) {
            if (this.g == null) {
                this.g = new ReceiverStub();
            }

            out.writeStrongBinder(this.g.asBinder());
        }
    }

    public b(Parcel in) {
        this.e = false;
        this.f = null;
        this.g = a.Stub.a(in.readStrongBinder());
    }

    public static final Parcelable.Creator<b> CREATOR = new Parcelable.Creator<>() {
        @Override
        public b createFromParcel(Parcel in) {
            return new b(in);
        }

        @Override
        public b[] newArray(int size) {
            return new b[size];
        }
    };

    public class c implements Runnable {
        public final int e;
        public final Bundle f;

        public c(int resultCode, Bundle resultData) {
            this.e = resultCode;
            this.f = resultData;
        }

        @Override
        public void run() {
            b.this.a(this.e, this.f);
        }
    }

    public class ReceiverStub extends a.Stub {
        public ReceiverStub() {
        }

        @Override
        public void a(int resultCode, Bundle resultData) {
            if (b.this.f != null) {
                b.this.f.post(b.this.new c(resultCode, resultData));
            } else {
                b.this.a(resultCode, resultData);
            }

        }
    }
}
