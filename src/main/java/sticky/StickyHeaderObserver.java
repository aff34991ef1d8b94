/*
 * Keeps the layout manager's list J of date-header adapter positions in step with adapter changes.
 * a rebuilds J by asking the MessagesAsListAdapter held in G which positions are date headers. d
 * handles a range insert, e a single-item move and f a range removal. Each shifts stored positions
 * and places entries at the index z1 yields, appending when z1 yields -1. After a rebuild or a
 * removal, if L is set but M is no longer in J, F1(null) is called. G must be a
 * MessagesAsListAdapter or the casts fail.
 */
package sticky;

import androidx.recyclerview.widget.j1_2;

import com.evdedex.infra.ui.view.sticky.StickyHeadersLinearLayoutManager;

import app.messages.list.MessagesAsListAdapter;

public final class StickyHeaderObserver extends j1_2 {
    public final StickyHeadersLinearLayoutManager layoutManager;

    @Override
    public final void a() {
        // Full rebuild: J is cleared and then every position is tested in ascending order, so J
        // ends up in adapter order.
        this.layoutManager.J.clear();
        int itemCount = this.layoutManager.G.getItemCount();
        for (int i = 0; i < itemCount; i++) {
            if (((MessagesAsListAdapter) this.layoutManager.G).isDateHeader(i)) {
                this.layoutManager.J.add(Integer.valueOf(i));
            }
        }
        StickyHeadersLinearLayoutManager stickyHeadersLinearLayoutManager = this.layoutManager;
        if (stickyHeadersLinearLayoutManager.L != null && !stickyHeadersLinearLayoutManager.J.contains(stickyHeadersLinearLayoutManager.M)) {
            this.layoutManager.F1(null);
        }
    }

    @Override
    public final void d(int itemPosition, int itemCount) {
        // The count is taken before any new headers are added, so only entries that existed before
        // the insert get shifted. Example: with J = [0, 5, 9], 2 items inserted at 5 and z1 giving
        // index 1, the entries 5 and 9 become 7 and 11.
        int numStickyHeaders = this.layoutManager.J.size();
        if (numStickyHeaders > 0) {
            int i = StickyHeadersLinearLayoutManager.z1(this.layoutManager, itemPosition);
            while (i != -1 && i < numStickyHeaders) {
                this.layoutManager.J.set(i, Integer.valueOf(((Integer) this.layoutManager.J.get(i)).intValue() + itemCount));
                i++;
            }
        }
        // Each newly inserted position is then checked; a date header goes in at z1's index for
        // that position, or at the end on -1.
        for (int position = itemPosition; position < itemPosition + itemCount; position++) {
            if (((MessagesAsListAdapter) this.layoutManager.G).isDateHeader(position)) {
                int repositionedIndex = StickyHeadersLinearLayoutManager.z1(this.layoutManager, position);
                if (repositionedIndex != -1) {
                    this.layoutManager.J.add(repositionedIndex, Integer.valueOf(position));
                } else {
                    this.layoutManager.J.add(Integer.valueOf(position));
                }
            }
        }
    }

    @Override
    public final void e(int fromItemPosition, int toItemPosition) {
        // Handles a move of one item, using fromItemPosition + 1 as the end of the moved range.
        // Both directions scan from z1's index for the lower of the two positions and stop at the
        // first header outside the affected span; numStickyHeaders stays valid because
        // repositionHeader keeps J's size.
        int numStickyHeaders = this.layoutManager.J.size();
        if (numStickyHeaders > 0) {
            if (fromItemPosition < toItemPosition) {
                int i = StickyHeadersLinearLayoutManager.z1(this.layoutManager, fromItemPosition);
                while (true) {
                    if (i == -1 || i >= numStickyHeaders) {
                        return;
                    }
                    int headerPosition = ((Integer) this.layoutManager.J.get(i)).intValue();
                    // The moved header itself jumps the full distance; moving 3 to 7 turns 3 into
                    // 7.
                    if (headerPosition >= fromItemPosition && headerPosition < fromItemPosition + 1) {
                        this.layoutManager.J.set(i, Integer.valueOf(headerPosition + (toItemPosition - fromItemPosition)));
                        repositionHeader(i);
                    } else if (headerPosition < fromItemPosition + 1 || headerPosition > toItemPosition) {
                        return;
                    } else {
                        this.layoutManager.J.set(i, Integer.valueOf(headerPosition - 1));
                        repositionHeader(i);
                    }
                    i++;
                }
            } else {
                int i = StickyHeadersLinearLayoutManager.z1(this.layoutManager, toItemPosition);
                while (true) {
                    if (i == -1 || i >= numStickyHeaders) {
                        return;
                    }
                    int headerPosition = ((Integer) this.layoutManager.J.get(i)).intValue();
                    if (headerPosition >= fromItemPosition && headerPosition < fromItemPosition + 1) {
                        this.layoutManager.J.set(i, Integer.valueOf(headerPosition + (toItemPosition - fromItemPosition)));
                        repositionHeader(i);
                    } else if (headerPosition < toItemPosition || headerPosition > fromItemPosition) {
                        return;
                    } else {
                        this.layoutManager.J.set(i, Integer.valueOf(headerPosition + 1));
                        repositionHeader(i);
                    }
                    i++;
                }
            }
        }
    }

    @Override
    public final void f(int itemPosition, int itemCount) {
        // Range removal: positions from end - 1 down to itemPosition are checked with C1, and each
        // hit index is removed from J, lowering the count that bounds the shift loop below.
        int numStickyHeaders = this.layoutManager.J.size();
        if (numStickyHeaders > 0) {
            int end = itemPosition + itemCount;
            for (int position = end - 1; position >= itemPosition; position--) {
                int headerIndex = this.layoutManager.C1(position);
                if (headerIndex != -1) {
                    this.layoutManager.J.remove(headerIndex);
                    numStickyHeaders--;
                }
            }
            StickyHeadersLinearLayoutManager stickyHeadersLinearLayoutManager = this.layoutManager;
            if (stickyHeadersLinearLayoutManager.L != null && !stickyHeadersLinearLayoutManager.J.contains(stickyHeadersLinearLayoutManager.M)) {
                this.layoutManager.F1(null);
            }
            // Headers after the removed range move up by itemCount. Example: J = [0, 5, 9] and 2
            // items removed at 4; if C1 finds 5's index, J becomes [0, 9], and if z1(6) gives
            // index 1, 9 becomes 7.
            int i = StickyHeadersLinearLayoutManager.z1(this.layoutManager, end);
            while (i != -1 && i < numStickyHeaders) {
                this.layoutManager.J.set(i, Integer.valueOf(((Integer) this.layoutManager.J.get(i)).intValue() - itemCount));
                i++;
            }
        }
    }

    /**
     * Takes the entry out and puts it back where z1 places its new value, appending on -1.
     */
    public final void repositionHeader(int headerIndex) {
        int adapterPosition = ((Integer) this.layoutManager.J.remove(headerIndex)).intValue();
        int repositionedIndex = StickyHeadersLinearLayoutManager.z1(this.layoutManager, adapterPosition);
        if (repositionedIndex != -1) {
            this.layoutManager.J.add(repositionedIndex, Integer.valueOf(adapterPosition));
        } else {
            this.layoutManager.J.add(Integer.valueOf(adapterPosition));
        }
    }

    public StickyHeaderObserver(StickyHeadersLinearLayoutManager layoutManager) {
        super();
        this.layoutManager = layoutManager;
    }
}
