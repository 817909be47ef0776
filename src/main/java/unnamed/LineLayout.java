/*
 * Represents one laid-out line of items. The constructor measures the placeables, setLayout or
 * setPosition fixes the position, and place then hands each item to a Placer. lineHeight starts at
 * Integer.MIN_VALUE, which place treats as unset, so setLayout must run before place. Two ints are
 * packed into one long, with the x or start offset in the high half and the other value in the low
 * half.
 */
package unnamed;

import java.util.List;

public final class LineLayout implements LineItem {
   public final int index;
   public final Object key;
   public final j92 direction;
   public final List placeables;
   public final int maxAscent;
   public final int lineEndPosition;
   public int lineHeight;
   public final int startOffset;
   public final long lineOffset;
   public final Object lineKey;
   public final PlacementHook alignment;
   public boolean hasBeenDrawn;
   public final long packedSize;
   public long position;
   public final int lineStart;
   public int minIndex;
   public int maxIndex;
   public final int lineEnd;

   public boolean isAvailable() {
      return true;
   }

   @Override
   public int getSize() {
      return this.placeables.size();
   }

   @Override
   public int getIndex() {
      return this.index;
   }

   public int getLineCount() {
      return this.lineEndPosition;
   }

   /**
    * Every slot shares the one packed position, so slot is ignored.
    */
   @Override
   public long getOffset(int slot) {
      return this.position;
   }

   @Override
   public Object getKey() {
      return this.key;
   }

   @Override
   public void setPosition(int y, int layoutWidth, int height) {
      // Starts at x 0 and resets minIndex and maxIndex to -1.
      this.setLayout(y, 0, layoutWidth, height, -1, -1);
   }

   @Override
   public void markAsPlaced() {
      this.hasBeenDrawn = true;
   }

   @Override
   public Object getPlaceableKey(int slot) {
      Object placeable = this.placeables.get(slot);
      return ((LayoutItem)placeable).getContent();
   }

   @Override
   public int getDepth() {
      return this.lineStart;
   }

   @Override
   public int getBottom() {
      return this.lineEnd;
   }

   public final void place(Placer placer) {
      if (this.lineHeight == -2147483648) {
         Check.fail("position() should be called first");
      }

      List items = this.placeables;
      int count = items.size();
      int i = 0;

      while(i < count) {
         Object entry = items.get(i);
         LayoutItem item = (LayoutItem)entry;
         int crossSize = item.crossSize;
         // All items get the same offset: the line position combined with lineOffset through
         // OffsetUtil.
         long offset = this.position;
         this.alignment.onPlace(i, this.key);
         Placer.placeItem(placer, item, OffsetUtil.offsetOf(offset, this.lineOffset));
         ++i;
      }
   }

   public final void setLayout(int y, int x, int layoutWidth, int lineHeight, int minIndex, int maxIndex) {
      this.lineHeight = lineHeight;
      int startPosition;
      // Mirror the start position for right-to-left layouts
      if (this.direction == j92.Rtl) {
         // For example, layoutWidth 100, x 10 and startOffset 30 give 60, so the line ends 10 from
         // the right edge.
         startPosition = layoutWidth - x - this.startOffset;
      } else {
         startPosition = x;
      }

      // The mask keeps a negative y from setting the high 32 bits: x 60 and y -1 pack to
      // 0x0000003CFFFFFFFF.
      this.position = (long)startPosition << 32 | (long)y & 0xFFFFFFFFL;
      this.minIndex = minIndex;
      this.maxIndex = maxIndex;
   }

   public LineLayout(int index, Object key, int startOffset, int baseSize, j92 direction, int leadingPadding, int trailingPadding, List placeables, long lineOffset, Object lineKey, PlacementHook alignment, long constraints, int lineStart, int lineEnd) {
      super();
      this.index = index;
      this.key = key;
      this.startOffset = startOffset;
      this.direction = direction;
      this.placeables = placeables;
      this.lineOffset = lineOffset;
      this.lineKey = lineKey;
      this.alignment = alignment;
      this.lineStart = lineStart;
      this.lineEnd = lineEnd;
      this.lineHeight = Integer.MIN_VALUE;
      int count = this.placeables.size();
      int largest = 0;

      // maxAscent is the largest crossSize, or 0 for an empty list.
      for(int i = 0; i < count; ++i) {
         largest = Math.max(largest, ((LayoutItem)this.placeables.get(i)).crossSize);
      }

      this.maxAscent = largest;
      int end = baseSize + this.maxAscent;
      // A negative sum is clamped, so baseSize -20 with maxAscent 5 gives a lineEndPosition of 0.
      if (end < 0) {
         end = 0;
      }

      this.lineEndPosition = end;
      long start = (long)this.startOffset;
      this.packedSize = start << 32 | (long)this.maxAscent & 0xFFFFFFFFL;
      this.position = 0L;
      this.minIndex = -1;
      this.maxIndex = -1;
   }
}
