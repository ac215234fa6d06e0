/*
 * Pairs a section index with an index inside that section, where -1 marks the section's header
 * row; two instances are equal when both numbers match, and toString renders them as
 * "section:position".
 */
package app.history.sections;

public final class SectionPosition {
   public final int position;
   public final int section;

   /**
    * Takes the section first, then the index within it.
    */
   public SectionPosition(int section, int position) {
      this.section = section;
      this.position = position;
   }

   public final boolean equals(Object o) {
      if(o instanceof SectionPosition) {
         SectionPosition other = (SectionPosition)o;
         if(other.section == this.section && other.position == this.position) {
            return true;
         }
      }

      return false;
   }

   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(this.section);
      builder.append(":");
      builder.append(this.position);
      return builder.toString();
   }
}
