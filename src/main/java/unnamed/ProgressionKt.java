/*
 * Computes the last element a stepped int or long progression reaches, using a mod whose result
 * for positive b lies in [0, b).
 */
package unnamed;

import kotlin.PublishedApi;

public final class ProgressionKt {
   public static final int mod(int a, int b) {
      int remainder = a % b;
      // Java % keeps the sign of a, so -1 % 3 gives -1, lifted here to 2.
      return remainder >= 0 ? remainder : remainder + b;
   }

   public static final long mod(long a, long b) {
      long remainder = a % b;
      return remainder >= 0L ? remainder : remainder + b;
   }

   public static final int differenceModulo(int a, int b, int c) {
      int modA = mod(a, c);
      int modB = mod(b, c);
      return mod(modA - modB, c);
   }

   public static final long differenceModulo(long a, long b, long c) {
      long modA = mod(a, c);
      long modB = mod(b, c);
      return mod(modA - modB, c);
   }

   @PublishedApi
   public static final int progressionLastElement(int start, int end, int step) {
      int result;
      if (step > 0) {
         // Example: start 1, end 9, step 3 gives 9 - differenceModulo(9, 1, 3) = 9 - 2 = 7, the
         // last of 1, 4, 7; a start at or past end returns end.
         result = start >= end ? end : end - differenceModulo(end, start, step);
      } else {
         if (step >= 0) {
            throw new IllegalArgumentException("Step is zero.");
         }

         // Negative steps mirror this: 10 down to 1 by -4 gives 1 + 1 = 2, the last of 10, 6, 2.
         result = start <= end ? end : end + differenceModulo(start, end, -step);
      }

      return result;
   }

   @PublishedApi
   public static final long progressionLastElement(long start, long end, long step) {
      long result;
      if (step > 0L) {
         result = start >= end ? end : end - differenceModulo(end, start, step);
      } else {
         if (step >= 0L) {
            throw new IllegalArgumentException("Step is zero.");
         }

         result = start <= end ? end : end + differenceModulo(start, end, -step);
      }

      return result;
   }
}
