/*
 * Holds option values keyed by Option and acts as a cache key. updateDigest feeds each stored
 * option's key bytes and value, in the map's index order, into the digest through that option's
 * own updater. getValue falls back to the option's default when none is stored, and equality and
 * hashing delegate to the map.
 */
package app.options;

import cache.CachingIndexedMap;

import collection.IndexedMap;

import java.security.MessageDigest;

public final class Options implements Key {

   public final CachingIndexedMap values = new CachingIndexedMap();

   @Override
   public final void updateDigest(MessageDigest digest) {
      int i = 0;

      while(true) {
         IndexedMap values = this.values;
         if(i >= values.size) {
            return;
         }

         Option option = (Option)values.keyAt(i);
         Object value = this.values.valueAt(i);
         DigestUpdater updater = option.updater;
         // The encoded key is cached on the Option itself, so every Options instance that holds it
         // reuses the same bytes.
         if(option.keyBytes == null) {
            option.keyBytes = option.key.getBytes(CHARSET);
         }

         updater.update(option.keyBytes, value, digest);
         ++i;
      }
   }

   public final Object getValue(Option option) {
      IndexedMap values = this.values;
      Object result;
      // containsKey is checked first so that a stored null is returned as null rather than
      // replaced by the default.
      if(values.containsKey(option)) {
         result = values.getOrDefault(option, (Object)null);
      } else {
         result = option.value;
      }

      return result;
   }

   public final boolean equals(Object o) {
      if(o instanceof Options) {
         Options other = (Options)o;
         return this.values.equals(other.values);
      } else {
         return false;
      }
   }

   public final int hashCode() {
      return this.values.hashCode();
   }

   public final String toString() {
      return "Options{values=" + this.values + "}";
   }
}
