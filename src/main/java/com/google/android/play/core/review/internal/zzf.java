/*
 * Binder interface whose one call sends a name, a bundle and a reply callback.
 */
package com.google.android.play.core.review.internal;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface zzf extends IInterface {
   void U2(String name, Bundle extras, zzh callback) throws RemoteException;
}
