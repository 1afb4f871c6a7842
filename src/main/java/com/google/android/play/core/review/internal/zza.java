package com.google.android.play.core.review.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder proxy base class. Callers write their arguments after the interface token from u(),
 * because the receiver checks that token first.
 */
public class zza implements IInterface {
   private final IBinder j;
   private final String k;

   // The descriptor argument is not used; the interface token is fixed.
   protected zza(IBinder binder, String descriptor) {
      this.j = binder;
      this.k = "com.google.android.play.core.inappreview.protocol.IInAppReviewService";
   }

   // Always sends transaction code 2 as a one-way call and recycles the parcel.
   protected final void C(int code, Parcel parcel) throws RemoteException {
      try {
         // Flag 1 makes the call one-way, so no reply parcel is read.
         this.j.transact(2, parcel, (Parcel)null, 1);
      } finally {
         parcel.recycle();
      }

   }

   @Override
   public final IBinder asBinder() {
      return this.j;
   }

   protected final Parcel u() {
      Parcel parcel = Parcel.obtain();
      parcel.writeInterfaceToken(this.k);
      return parcel;
   }
}
