/*
 * Runs once a binder arrives: it wraps the binder via zze.C, hands it and updated state to the
 * owner's zzt, then runs every queued Runnable and clears the queue.
 */
package com.google.android.play.core.review.internal;

import android.os.IBinder;

import java.util.Iterator;

final class zzp extends zzj {
   final IBinder b;
   final zzs c;

   zzp(zzs owner, IBinder binder) {
      this.c = owner;
      this.b = binder;
   }

   @Override
   public final void a() {
      zzt.k(this.c.a, zze.C(this.b));
      zzt.n(this.c.a);
      zzt.j(this.c.a, false);
      Iterator iterator = zzt.g(this.c.a).iterator();

      while(iterator.hasNext()) {
         ((Runnable)iterator.next()).run();
      }

      zzt.g(this.c.a).clear();
   }
}
