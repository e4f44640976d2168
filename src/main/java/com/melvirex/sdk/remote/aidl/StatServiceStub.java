package com.melvirex.sdk.remote.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Receiving side of StatService: subclasses implement report(), and onTransact dispatches Binder
 * calls to it.
 */
public abstract class StatServiceStub
  extends Binder
  implements StatService
{
  /**
   * Null binder gives null. A same-process binder returns its local object. Anything else is
   * wrapped in a proxy.
   */
  public static StatService asInterface(IBinder paramIBinder)
  {
    if (paramIBinder == null) {
      return null;
    }
    IInterface localIInterface = paramIBinder.queryLocalInterface("com.xiaomi.xmsf.push.service.IStatService");
    if ((localIInterface != null) && ((localIInterface instanceof StatService))) {
      return (StatService)localIInterface;
    }
    return new StatServiceProxy(paramIBinder);
  }
  
  /**
   * Code 1 is report(). Unknown codes fall through to Binder's default handling.
   */
  @Override
  public boolean onTransact(int paramInt1, Parcel paramParcel1, Parcel paramParcel2, int paramInt2)
    throws RemoteException
  {
    boolean bool = true;
    switch (paramInt1)
    {
    case 1: 
      // Rejects parcels whose interface token differs before any argument is read.
      paramParcel1.enforceInterface("com.xiaomi.xmsf.push.service.IStatService");
      report(paramParcel1.readString());
      // The reply carries only the no-exception marker, because report() returns nothing.
      paramParcel2.writeNoException();
      break;
    // Descriptor query (IBinder.INTERFACE_TRANSACTION), answered with the token checked above.
    case 1598968902: 
      paramParcel2.writeString("com.xiaomi.xmsf.push.service.IStatService");
      break;
    default: 
      bool = super.onTransact(paramInt1, paramParcel1, paramParcel2, paramInt2);
      break;
    }
    return bool;
  }
}
