/*
 * Shows history entries in a RecyclerView, grouped into sections that each show a header row
 * followed by item rows. getItemCount rebuilds the shared SectionMap from the history adapter's
 * sections, and ids, view types and binding all read positions back through that map, so a count
 * must come before any lookup. The class casts itself to HistoryAdapter to read historyMap, so the
 * concrete adapter must be one. Header rows show the date of the section's first entry; item rows
 * show a question, its answer and a selection checkbox.
 */
package app.history.sections;

import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;


import com.example.chatgpt.chat.model.HistoryModelData;

import app.chat.adapter.HistoryAdapter;
import app.chat.adapter.HistoryViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.TreeMap;

import utils.DateUtils;

public abstract class SectionedAdapter extends RecyclerView.Adapter {
    /**
     * Shared with every bound view holder and rebuilt by getItemCount.
     */
    public final SectionMap sections = new SectionMap();

    public final boolean isHeaderPosition(final int position) {
        return this.sections.headers.getOrDefault(position, (Integer) null) != null;
    }

    /**
     * Also stores this adapter as sections.adapter, which onBindViewHolder uses for its bounds
     * check; sticky entries are not cleared here.
     */
    public final int getItemCount() {
        final SectionMap sections = this.sections;
        sections.adapter = this;
        final TreeMap<Integer, Integer> headers = sections.headers;
        headers.clear();
        sections.footers.clear();
        // Each section takes a header row followed by its items; sticky sections take only the header row.
        int count = 0;
        // Example: sections with 2, 0 and 3 items, none sticky, give headers {0:0, 3:2} and a
        // count of 7; the empty section gets no row at all.
        for (int i = 0; i < ((HistoryAdapter) this).historyMap.size(); ++i) {
            final int sectionItemCount = this.getSectionItemCount(i);
            // Sticky is checked before the item count, so a sticky section keeps its header even
            // when empty and none of its items are counted.
            if (sections.sticky.getOrDefault(i, (Integer) null) != null) {
                headers.put(count, i);
                ++count;
            } else if (sectionItemCount > 0) {
                headers.put(count, i);
                count += sectionItemCount + 1;
            }
        }
        return count;
    }

    /**
     * Headers pass their section index to the base getItemId, footers pass the section index plus
     * that section's item count, and item rows pass their index within the section.
     */
    public final long getItemId(final int position) {
        if (this.isHeaderPosition(position)) {
            return super.getItemId(this.sections.getHeaderSection(position));
        }
        final boolean isFooter = this.sections.footers.getOrDefault(position, (Integer) null) != null;
        final SectionMap sections = this.sections;
        if (isFooter) {
            final int footerSection = sections.getFooterSection(position);
            return super.getItemId(footerSection) + this.getSectionItemCount(footerSection);
        }
        return super.getItemId(sections.locate(position).position);
    }

    /**
     * Header rows get type -2, footer rows -3 and all other rows -1.
     */
    public final int getItemViewType(int position) {
        final boolean headerPosition = this.isHeaderPosition(position);
        final SectionMap sections = this.sections;
        if (headerPosition) {
            sections.getHeaderSection(position);
            return -2;
        }
        if (sections.footers.getOrDefault(position, (Integer) null) != null) {
            sections.getFooterSection(position);
            return -3;
        }
        sections.locate(position);
        return -1;
    }

    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final SectionViewHolder sectionViewHolder = (SectionViewHolder) holder;
        final SectionMap sections = this.sections;
        // Set first so the holder can resolve its own section position later, for example from its
        // click handler.
        sectionViewHolder.sections = sections;
        StaggeredGridLayoutManager.LayoutParams layoutParams;
        // Grid params are replaced with new staggered params (full width, wrapped height),
        // staggered params are reused as they are, and any other params leave layoutParams null so
        // full-span handling is skipped.
        if (sectionViewHolder.itemView.getLayoutParams() instanceof GridLayoutManager.LayoutParams) {
            layoutParams = new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else if (sectionViewHolder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            layoutParams = (StaggeredGridLayoutManager.LayoutParams) sectionViewHolder.itemView.getLayoutParams();
        } else {
            layoutParams = null;
        }
        if (this.isHeaderPosition(position)) {
            if (layoutParams != null) {
                layoutParams.setFullSpan(true);
            }
            final int headerSection = sections.getHeaderSection(position);
            // Valid sections run from 0 to historyMap.size() - 1; anything else, including the -1
            // returned for a non-header, throws.
            if (headerSection < 0 || headerSection > ((HistoryAdapter) sections.adapter).historyMap.size() - 1) {
                throw new IllegalArgumentException("Section " + headerSection + " is out of bounds.");
            }
            sections.sticky.getOrDefault(headerSection, (Integer) null);
            // The title comes from the first entry of the section, so the section must hold at
            // least one entry; its date is a string of epoch milliseconds, parsed below with
            // Long.parseLong.
            final String date = ((HistoryModelData) ((ArrayList) ((HistoryAdapter) this).historyMap.get(headerSection)).get(0)).getDate();
            // The current time is passed in the same millisecond string form as the stored date;
            // "Today" is used whenever DateUtils.checkDataForCaption returns true.
            final String now = Long.toString(System.currentTimeMillis());
            String title;
            if (DateUtils.checkDataForCaption(now, date)) {
                title = "Today";
            } else {
                title = DateFormat.format("dd/MM/yyyy", Long.parseLong(date)).toString();
            }
            if (title != "Today") {
                // Turns "dd/MM/yyyy" into "dd <month name> yyyy".
                final String[] array = title.split("/");
                String month = null;
                // The "MM" pattern always yields a two-digit month from 01 to 12, so one of these
                // cases sets month; the names are not all the same length.
                switch (array[1]) {
                    case "01": {
                        month = "Jan";
                        break;
                    }
                    case "02": {
                        month = "Feb";
                        break;
                    }
                    case "03": {
                        month = "March";
                        break;
                    }
                    case "04": {
                        month = "April";
                        break;
                    }
                    case "05": {
                        month = "May";
                        break;
                    }
                    case "06": {
                        month = "June";
                        break;
                    }
                    case "07": {
                        month = "July";
                        break;
                    }
                    case "08": {
                        month = "Aug";
                        break;
                    }
                    case "09": {
                        month = "Sept";
                        break;
                    }
                    case "10": {
                        month = "Oct";
                        break;
                    }
                    case "11": {
                        month = "Nov";
                        break;
                    }
                    case "12": {
                        month = "Dec";
                        break;
                    }
                }
                // Example: a month field of "09" gives "Sept", so the title becomes the day,
                // "Sept" and the year joined by single spaces.
                title = array[0] + " " + month + " " + array[2];
            }
            ((HistoryViewHolder) sectionViewHolder).titleText.setText(title);
        }
        else if (sections.footers.getOrDefault(position, (Integer) null) != null) {
            // Footer rows span the full width and bind no content.
            if (layoutParams != null) {
                layoutParams.setFullSpan(true);
            }
            sections.getFooterSection(position);
            final HistoryViewHolder historyViewHolder = (HistoryViewHolder) sectionViewHolder;
        }
        else {
            if (layoutParams != null) {
                // Item rows take a single column in a staggered grid.
                layoutParams.setFullSpan(false);
            }
            // The index inside the section is the row position minus the position of the nearest
            // preceding header, minus one.
            final SectionPosition locate = sections.locate(position);
            final int section = locate.section;
            if (section >= 0 && section <= ((HistoryAdapter) sections.adapter).historyMap.size() - 1) {
                final TreeMap<Integer, Integer> headers = sections.headers;
                for (final Integer headerPosition : (Iterable<Integer>) headers.keySet()) {
                    if ((Integer) headers.getOrDefault(headerPosition, (Integer) null) == section) {
                        break;
                    }
                }
                sections.adapter.getSectionItemCount(section);
            }
            final HistoryViewHolder historyViewHolder = (HistoryViewHolder) sectionViewHolder;
            // Example: with headers {0:0, 3:2}, position 5 locates to section 2, index 1, so the
            // second entry of section 2 is shown.
            final HistoryModelData historyModelData = (HistoryModelData) ((ArrayList) ((HistoryAdapter) this).historyMap.get(section)).get(locate.position);

            historyViewHolder.answerText.setText(historyModelData.getAnswer());
            historyViewHolder.questionText.setText(historyModelData.getQuestion());
            // Set on every bind because holders are recycled, so the state of a previous row must
            // not carry over.
            historyViewHolder.checkBox.setChecked(historyModelData.isSelected());
            // The checkbox shows only in selection mode.
            historyViewHolder.checkBox.setVisibility(historyViewHolder.owner.selectionMode ? View.VISIBLE : View.GONE);
            // The holder itself handles the click and can find its row through getSectionPosition,
            // since sections was set above.
            historyViewHolder.itemView.setOnClickListener(historyViewHolder);
        }
        // Params are set again so that a replacement object or a changed full-span flag takes
        // effect.
        if (layoutParams != null) {
            sectionViewHolder.itemView.setLayoutParams(layoutParams);
        }
    }

    /**
     * The base implementation forwards to the two-argument onBindViewHolder, so binds with a
     * payload still rebind the whole row.
     */
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position, final List list) {
        super.onBindViewHolder(holder, position, list);
    }

    /**
     * Number of item rows in a section; a result of 0 hides a non-sticky section entirely.
     */
    public abstract int getSectionItemCount(final int section);
}
