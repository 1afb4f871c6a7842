/*
 * Proxy that writes a name, a bundle and a callback after the interface token and sends them via C
 * as a one-way call without a reply.
 */
package com.google.android.play.core.review.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class zzd extends zza implements zzf {
   zzd(IBinder binder) {
      super(binder, "com.google.android.play.core.inappreview.protocol.IInAppReviewService");
   }

   @Override
   public final void U2(String name, Bundle extras, zzh callback) throws RemoteException {
      Parcel parcel = this.u();
      parcel.writeString(name);
      zzc.c(parcel, extras);
      zzc.d(parcel, callback);
      this.C(2, parcel);
   }
}
