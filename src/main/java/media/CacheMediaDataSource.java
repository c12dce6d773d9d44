/*
 * Feeds a platform media player from a MediaCache built around a phb task. readAt blocks until the
 * requested byte is in the cache file or the temp file. getSize waits for the total length. close
 * releases the file and drops this source's entry from the static sources map, keyed by task.vt().
 * File-length checks and waits happen under cache.lock, and setting cache.closed ends both wait
 * loops.
 */
package media;

import android.content.Context;
import android.media.MediaDataSource;
import android.text.TextUtils;

import com.bykv.vk.openvk.uc.uc.uc.phb.phb;

import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.concurrent.ConcurrentHashMap;

import mediacache.MediaCache;

public final class CacheMediaDataSource extends MediaDataSource {
   public final Context context;
   public final MediaCache cache;
   public final phb task;

   /**
    * Integer.MIN_VALUE marks a length that has not been resolved yet.
    */
   public long totalLength = -2147483648L;
   public static final ConcurrentHashMap sources = new ConcurrentHashMap<>();


   public CacheMediaDataSource(Context context, phb task) {
      this.context = context;
      this.task = task;
      this.cache = new MediaCache(task);
   }

   @Override
   public final void close() {
      this.task.esy();
      MediaCache cache = this.cache;
      if (cache != null) {
         try {
            if (!cache.closed) {
               cache.accessFile.close();
            }

            File tempFile = cache.tempFile;
            if (tempFile != null) {
               tempFile.setLastModified(System.currentTimeMillis());
            }

            File cacheFile = cache.cacheFile;
            if (cacheFile != null) {
               cacheFile.setLastModified(System.currentTimeMillis());
            }
         } catch (Throwable ignored) {
         }

         cache.closed = true;
      }

      sources.remove(this.task.vt());
   }

   @Override
   public final long getSize() throws IOException {
      if (this.totalLength == -2147483648L) {
         Context context = this.context;
         long size = -1L;
         // With no context or an empty task.esy() value the size is -1; it is not stored, so a
         // later call tries again.
         if (context == null || TextUtils.isEmpty(this.task.esy())) {
            return -1L;
         }

         MediaCache cache = this.cache;
         if (cache.cacheFile.exists()) {
            cache.totalLength = cache.cacheFile.length();
            size = cache.totalLength;
         } else {
            boolean known = false;
            // Poll until the length is known, the cache is closed or the wait budget runs out
            synchronized (cache.lock) {
               int waited = 0;
               do {
                  if (cache.totalLength != -2147483648L || cache.closed) {
                     known = true;
                     break;
                  }

                  // Each round adds 15 to waited but waits at most 5 ms, so the poll gives up
                  // after 1334 rounds (waited 20010), roughly 6.7 s.
                  waited += 15;
                  try {
                     cache.lock.wait(5L);
                  } catch (InterruptedException e) {
                     throw new IOException("total length InterruptException");
                  }
               } while (waited <= 20000);
            }

            if (known) {
               size = cache.totalLength;
            }
         }

         // A timed-out poll stores -1 for good, while a cache that closed before its length
         // arrived copies the MIN_VALUE marker, so the next call polls again.
         this.totalLength = size;
      }

      return this.totalLength;
   }

   @Override
   public final int readAt(long position, byte[] buffer, int offset, int size) throws IOException {
      MediaCache cache = this.cache;
      try {
         // Reading exactly at the known total length means end of stream.
         if (position == cache.totalLength) {
            return -1;
         }

         int waited = 0;
         int read = 0;

         while (!cache.closed) {
            synchronized (cache.lock) {
               File cacheFile = cache.cacheFile;
               long available = cacheFile.exists() ? cacheFile.length() : cache.tempFile.length();
               if (position < available) {
                  cache.accessFile.seek(position);
                  read = cache.accessFile.read(buffer, offset, size);
               } else {
                  // Waits are counted in 33 ms steps; after 607 empty waits, waited reaches 20031
                  // and a SocketTimeoutException ends the read.
                  waited += 33;
                  cache.waitingPosition = position;
                  cache.lock.wait(33L);
                  cache.waitingPosition = -1L;
               }
            }

            if (read > 0) {
               return read;
            }

            // Fails at once when loader.uc() holds, status is not -100, and either the cache is
            // not complete or its length is -1.
            if (cache.loader.uc() && cache.status != -100 && (!cache.complete || cache.totalLength == -1L)) {
               throw new IOException();
            }

            if (waited >= 20000) {
               throw new SocketTimeoutException();
            }
         }

         // Once the cache is closed, reads return -1. Any failure that is not an IOException,
         // including an interrupted wait, is rethrown as a bare IOException.
         return -1;
      } catch (Throwable e) {
         if (e instanceof IOException) {
            throw (IOException) e;
         }

         throw new IOException();
      }
   }
}
