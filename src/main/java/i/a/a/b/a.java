package i.a.a.b;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * One-way callback carrying a result code and an optional Bundle across a binder.
 */
public interface a extends IInterface {
    void a(int resultCode, Bundle resultData) throws RemoteException;

    abstract class a_2 extends Binder implements a {
        public a_2() {
            this.attachInterface(this, "android.support.v4.os.IResultReceiver");
        }

        /**
         * Returns null for a null binder. If the binder lives in this process, its own object is
         * returned; otherwise calls go through an a_3 proxy.
         */
        public static a a(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                IInterface local = binder.queryLocalInterface("android.support.v4.os.IResultReceiver");
                return (a)(local != null && local instanceof a ? (a) local : new a_3(binder));
            }
        }

        /** @noinspection RedundantLabeledSwitchRuleCodeBlock*/
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch(code) {
                case 1 -> {
                    data.enforceInterface("android.support.v4.os.IResultReceiver");
                    int resultCode = data.readInt();
                    Bundle resultData;
                    // A leading 0 means the Bundle was null. The read order (int, flag, Bundle)
                    // must mirror the write order in a_3.
                    if (data.readInt() != 0) {
                        resultData = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        resultData = null;
                    }

                    this.a(resultCode, resultData);
                    return true;
                }
                // Answers this code by writing the descriptor string into reply.
                case 1598968902 -> {
                    reply.writeString("android.support.v4.os.IResultReceiver");
                    return true;
                }
                default -> {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static class a_3 implements a {
            public IBinder e;

            public a_3(IBinder binder) {
                this.e = binder;
            }

            @Override
            public void a(int resultCode, Bundle resultData) throws RemoteException {
                Parcel data = Parcel.obtain();

                try {
                    // The token written here is what enforceInterface checks on the receiving
                    // side, so the two strings must stay identical.
                    data.writeInterfaceToken("android.support.v4.os.IResultReceiver");
                    data.writeInt(resultCode);
                    if (resultData != null) {
                        data.writeInt(1);
                        resultData.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    // Flag 1 is FLAG_ONEWAY, so there is no reply parcel and the call does not
                    // wait for the receiver.
                    this.e.transact(1, data, null, 1);
                } finally {
                    // Recycled in finally so the parcel is released even when transact throws.
                    data.recycle();
                }

            }

            @Override
            public IBinder asBinder() {
                return this.e;
            }
        }
    }
}
