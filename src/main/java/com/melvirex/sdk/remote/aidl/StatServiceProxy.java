/*
 * Client-side binder proxy for StatService. It writes the interface token and the string, sends
 * them as the first call transaction and reads the reply only to surface a remote exception.
 */
package com.melvirex.sdk.remote.aidl;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

final class StatServiceProxy
  implements StatService
{
  private IBinder remoteBinder;
  
  StatServiceProxy(IBinder binder)
  {
    this.remoteBinder = binder;
  }
  
  @Override
  public final IBinder asBinder()
  {
    return this.remoteBinder;
  }
  
  @Override
  public final void report(String paramString)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      // This token must match the one StatServiceStub enforces, or the remote side rejects the
      // call.
      data.writeInterfaceToken("com.xiaomi.xmsf.push.service.IStatService");
      data.writeString(paramString);
      this.remoteBinder.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
      // Turns an exception written by the stub into a thrown one; there is no result to read.
      reply.readException();
      return;
    }
    finally
    {
      // Both parcels are returned to the pool whether the call returns or throws.
      reply.recycle();
      data.recycle();
    }
  }
}
