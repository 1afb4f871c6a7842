/*
 * Binder callback interface through which the remote side returns a result bundle.
 */
package com.google.android.play.core.review.internal;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface zzh extends IInterface {
   void x2(Bundle result) throws RemoteException;
}
