package app.lists;

import java.util.Random;

public final class RandomUtil {
   // Returns a random value in [0, max - min + offset)
   public static int randomInRange(int max, int min, int offset, Random random) {
      return random.nextInt(max - min + offset);
   }
}
