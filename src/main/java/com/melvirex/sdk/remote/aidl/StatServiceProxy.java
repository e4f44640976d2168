package com.melvirex.sdk.remote.aidl;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Caller-side StatService that marshals report() calls over the remote binder.
 */
final class StatServiceProxy
  implements StatService
{
  private IBinder remoteBinder;
  
  StatServiceProxy(IBinder paramIBinder)
  {
    this.remoteBinder = paramIBinder;
  }
  
  @Override
  public final IBinder asBinder()
  {
    return this.remoteBinder;
  }
  
  /**
   * Synchronous (flag 0), so the call waits for the remote report() to finish. Remote exceptions
   * come back through readException().
   */
  @Override
  public final void report(String paramString)
    throws RemoteException
  {
    Parcel localParcel1 = Parcel.obtain();
    Parcel localParcel2 = Parcel.obtain();
    try
    {
      localParcel1.writeInterfaceToken("com.xiaomi.xmsf.push.service.IStatService");
      localParcel1.writeString(paramString);
      this.remoteBinder.transact(1, localParcel1, localParcel2, 0);
      localParcel2.readException();
      return;
    }
    finally
    {
      // The parcels are recycled in finally, so they are returned on failure too.
      localParcel2.recycle();
      localParcel1.recycle();
    }
  }
}
