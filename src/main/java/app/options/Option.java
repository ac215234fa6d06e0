/*
 * Names one setting by a non-empty key, with a default value and a DigestUpdater that writes the
 * setting into a digest. Identity rests on the key alone: options with equal keys are equal and
 * hash alike, whatever their values or updaters.
 */
package app.options;

import android.text.TextUtils;

import okhttp3.c0_2;

public final class Option {
   public static final c0_2 DEFAULT_UPDATER = new c0_2();
   public final String key;
   // Bytes of the key, filled in on the first digest update.
   public volatile byte[] keyBytes;
   public final DigestUpdater updater;
   public final Object value;

   public Option(String key, Object value, DigestUpdater updater) {
      // TextUtils.isEmpty is true for null as well as "", so both are rejected.
      if(!TextUtils.isEmpty(key)) {
         this.key = key;
         this.value = value;
         this.updater = updater;
      } else {
         throw new IllegalArgumentException("Must not be null or empty");
      }
   }

   /**
    * Note the argument order, value before key; every option made here shares DEFAULT_UPDATER.
    */
   public static Option of(Object value, String key) {
      return new Option(key, value, DEFAULT_UPDATER);
   }

   public final boolean equals(Object o) {
      if(o instanceof Option) {
         Option other = (Option)o;
         return this.key.equals(other.key);
      } else {
         return false;
      }
   }

   public final int hashCode() {
      return this.key.hashCode();
   }

   public final String toString() {
      return android.support.v4.media.a_2.n(new StringBuilder("Option{key='"), this.key, "'}");
   }
}
