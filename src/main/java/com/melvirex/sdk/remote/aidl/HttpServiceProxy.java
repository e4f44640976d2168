package com.melvirex.sdk.remote.aidl;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.Map;

/**
 * Caller-side HttpService: each call is packed into a parcel and sent over the remote binder.
 */
final class HttpServiceProxy
  implements HttpService
{
  private IBinder remoteBinder;
  
  HttpServiceProxy(IBinder paramIBinder)
  {
    this.remoteBinder = paramIBinder;
  }
  
  @Override
  public final IBinder asBinder()
  {
    return this.remoteBinder;
  }
  
  /**
   * Blocks until the remote side replies, because flag 0 makes the transaction synchronous. Binder
   * failures surface as RemoteException.
   */
  @Override
  public final String request(String paramString, Map paramMap)
    throws RemoteException
  {
    Parcel localParcel1 = Parcel.obtain();
    Parcel localParcel2 = Parcel.obtain();
    for (;;)
    {
      try
      {
        // The token, the string and then the map must stay in the order HttpServiceStub reads
        // them.
        localParcel1.writeInterfaceToken("com.xiaomi.xmsf.push.service.IHttpService");
        localParcel1.writeString(paramString);
        localParcel1.writeMap(paramMap);
        this.remoteBinder.transact(1, localParcel1, localParcel2, 0);
        // Rethrows any exception the remote side wrote, before the result is read.
        localParcel2.readException();
        paramString = localParcel2.readString();
        return paramString;
      }
      finally
      {
        // Both parcels go back to the pool even when transact or readException throws.
        localParcel2.recycle();
        localParcel1.recycle();
      }
    }
  }
}
