/*
 * Carries a result code and an optional Bundle across a Binder from one process to another. Stub
 * turns an incoming transaction into a call of a, and Proxy turns a call of a into a transaction
 * on a remote binder. Stub.a chooses between them: a binder in the same process is used directly,
 * and any other binder is wrapped in a Proxy. Proxy writes the interface token, the int, a
 * presence flag and the Bundle in that order, and Stub.onTransact reads them back in the same
 * order.
 */
package i.a.a.b;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface a extends IInterface {
    void a(int resultCode, Bundle resultData) throws RemoteException;

    abstract class Stub extends Binder implements a {
        public Stub() {
            // Registers this object under the descriptor string, so queryLocalInterface in Stub.a
            // returns this object itself when the binder is local.
            this.attachInterface(this, "android.support.v4.os.IResultReceiver");
        }

        /**
         * Returns null for a null binder. If the binder lives in this process, its own object is
         * returned; otherwise calls go through a Proxy.
         */
        public static a a(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                IInterface local = binder.queryLocalInterface("android.support.v4.os.IResultReceiver");
                return local instanceof a ? (a) local : new Proxy(binder);
            }
        }

        /** @noinspection RedundantLabeledSwitchRuleCodeBlock*/
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch(code) {
                case IBinder.FIRST_CALL_TRANSACTION -> {
                    // Rejects a parcel whose interface token is not this descriptor, which Proxy
                    // writes before anything else.
                    data.enforceInterface("android.support.v4.os.IResultReceiver");
                    int resultCode = data.readInt();
                    Bundle resultData;
                    // A leading 0 means the Bundle was null. The read order (int, flag, Bundle)
                    // must mirror the write order in Proxy.
                    if (data.readInt() != 0) {
                        resultData = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        resultData = null;
                    }

                    // No reply is written, which matches the one-way call from Proxy. Returning
                    // true marks the code as handled.
                    this.a(resultCode, resultData);
                    return true;
                }
                // Answers the framework's descriptor query with the same string that the
                // constructor registers.
                case IBinder.INTERFACE_TRANSACTION -> {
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

        /**
         * e is the remote binder. asBinder returns it, so parcelling a Proxy again hands on the
         * same binder.
         */
        public static class Proxy implements a {
            public IBinder e;

            public Proxy(IBinder binder) {
                this.e = binder;
            }

            @Override
            public void a(int resultCode, Bundle resultData) throws RemoteException {
                Parcel data = Parcel.obtain();

                try {
                    data.writeInterfaceToken("android.support.v4.os.IResultReceiver");
                    data.writeInt(resultCode);
                    if (resultData != null) {
                        data.writeInt(1);
                        resultData.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    // A one-way call: there is no reply parcel and the call does not wait for the
                    // receiver.
                    this.e.transact(IBinder.FIRST_CALL_TRANSACTION, data, null, IBinder.FLAG_ONEWAY);
                } finally {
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
