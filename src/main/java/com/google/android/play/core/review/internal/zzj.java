/*
 * Runnable base whose run calls the subclass's a() and passes any Exception it throws to the
 * optional TaskCompletionSource through c.
 */
package com.google.android.play.core.review.internal;

import androidx.annotation.Nullable;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class zzj implements Runnable {
   @Nullable
   private final TaskCompletionSource a;

   zzj() {
      this.a = null;
   }

   public zzj(@Nullable TaskCompletionSource taskSource) {
      this.a = taskSource;
   }

   protected abstract void a();

   @Nullable
   final TaskCompletionSource b() {
      return this.a;
   }

   public final void c(Exception exception) {
      TaskCompletionSource source = this.a;
      // With no task source, as with the no-argument constructor, the exception is dropped.
      if (source != null) {
         source.d(exception);
      }

   }

   @Override
   public final void run() {
      try {
         this.a();
      } catch (Exception exception) {
         this.c(exception);
      }

   }
}
