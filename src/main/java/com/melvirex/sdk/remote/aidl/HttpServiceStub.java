package com.melvirex.sdk.remote.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Receiving side of HttpService: subclasses implement request(), and onTransact unpacks incoming
 * Binder calls into it.
 */
public abstract class HttpServiceStub
  extends Binder
  implements HttpService
{
  /**
   * Returns null for a null binder. When the binder lives in this process, the local object is
   * returned directly. Otherwise calls go through a proxy that marshals each call.
   */
  public static HttpService asInterface(IBinder paramIBinder)
  {
    if (paramIBinder == null) {
      return null;
    }
    IInterface localIInterface = paramIBinder.queryLocalInterface("com.xiaomi.xmsf.push.service.IHttpService");
    if ((localIInterface != null) && ((localIInterface instanceof HttpService))) {
      return (HttpService)localIInterface;
    }
    return new HttpServiceProxy(paramIBinder);
  }
  
  /**
   * Transaction code 1 is request(). Codes it does not handle go to Binder, which returns false
   * for unknown ones.
   */
  @Override
  public boolean onTransact(int paramInt1, Parcel paramParcel1, Parcel paramParcel2, int paramInt2)
    throws RemoteException
  {
    boolean bool = true;
    switch (paramInt1)
    {
    case 1: 
      // Throws SecurityException when the caller's interface token differs, so a parcel meant for
      // another interface is never read as a request.
      paramParcel1.enforceInterface("com.xiaomi.xmsf.push.service.IHttpService");
      // Read order must match the proxy's write order: the string first, then the map. The map's
      // values are resolved with this class's loader.
      String str = request(paramParcel1.readString(), paramParcel1.readHashMap(getClass().getClassLoader()));
      // The no-exception marker goes before the result, because the proxy calls readException()
      // before it reads the string.
      paramParcel2.writeNoException();
      paramParcel2.writeString(str);
      break;
    // Binder's interface-descriptor query (IBinder.INTERFACE_TRANSACTION), answered with the same
    // token that enforceInterface checks.
    case 1598968902: 
      paramParcel2.writeString("com.xiaomi.xmsf.push.service.IHttpService");
      break;
    default: 
      bool = super.onTransact(paramInt1, paramParcel1, paramParcel2, paramInt2);
      break;
    }
    return bool;
  }
}
