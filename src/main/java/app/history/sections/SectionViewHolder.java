/*
 * Base view holder that resolves its current adapter position to a section and index.
 */
package app.history.sections;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SectionViewHolder extends RecyclerView.ViewHolder {
   /**
    * Assigned by the adapter on each bind; null before the first bind.
    */
   public SectionMap sections;

   protected SectionViewHolder(android.view.View itemView) {
      super(itemView);
   }

   public final SectionPosition getSectionPosition() {
      return this.sections.locate(this.getAdapterPosition());
   }
}
