package unnamed;

public final class Bounds {
   // Box reaching 26 units from the point on every side.
   public static os3 squareAround(float x, float y) {
      // For (100, 40) this gives (74, 14, 126, 66), a 52-unit square.
      return new os3(x - 26.0F, y - 26.0F, x + 26.0F, y + 26.0F);
   }
}
