// Stand-in for android.support.v7.util.DiffUtil (support library 28): finds the longest run of items
// two lists share and reports the rest as removals, insertions and changes (moves come out as a
// removal and an insertion).
package android.support.v7.util;

import java.util.ArrayList;
import java.util.List;

public class DiffUtil {

    public static DiffResult calculateDiff(Callback callback, boolean detectMoves) {
        int oldSize = callback.getOldListSize();
        int newSize = callback.getNewListSize();
        int[][] common = new int[oldSize + 1][newSize + 1];
        for (int i = oldSize - 1; i >= 0; i--) {
            for (int j = newSize - 1; j >= 0; j--) {
                common[i][j] = callback.areItemsTheSame(i, j)
                        ? common[i + 1][j + 1] + 1 : Math.max(common[i + 1][j], common[i][j + 1]);
            }
        }
        List<int[]> matches = new ArrayList<>();
        for (int i = 0, j = 0; i < oldSize && j < newSize; ) {
            if (callback.areItemsTheSame(i, j)) matches.add(new int[]{i++, j++});
            else if (common[i + 1][j] >= common[i][j + 1]) i++;
            else j++;
        }
        return new DiffResult(callback, matches, oldSize, newSize);
    }

    public abstract static class Callback {
        public abstract int getOldListSize();

        public abstract int getNewListSize();

        public abstract boolean areItemsTheSame(int oldItemPosition, int newItemPosition);

        public abstract boolean areContentsTheSame(int oldItemPosition, int newItemPosition);

        public Object getChangePayload(int oldItemPosition, int newItemPosition) {
            return null;
        }
    }

    public abstract static class ItemCallback<T> {
        public abstract boolean areItemsTheSame(T oldItem, T newItem);

        public abstract boolean areContentsTheSame(T oldItem, T newItem);

        public Object getChangePayload(T oldItem, T newItem) {
            return null;
        }
    }

    public static class DiffResult {
        private final Callback callback;
        private final List<int[]> matches;
        private final int oldSize;
        private final int newSize;

        DiffResult(Callback callback, List<int[]> matches, int oldSize, int newSize) {
            this.callback = callback;
            this.matches = matches;
            this.oldSize = oldSize;
            this.newSize = newSize;
        }

        /** Dispatches from the end of the list, so every position refers to the list as it is then. */
        public void dispatchUpdatesTo(ListUpdateCallback updateCallback) {
            int oldEnd = oldSize;
            int newEnd = newSize;
            for (int k = matches.size() - 1; k >= -1; k--) {
                int oldPosition = k >= 0 ? matches.get(k)[0] : -1;
                int newPosition = k >= 0 ? matches.get(k)[1] : -1;
                if (oldEnd - oldPosition > 1) updateCallback.onRemoved(oldPosition + 1, oldEnd - oldPosition - 1);
                if (newEnd - newPosition > 1) updateCallback.onInserted(oldPosition + 1, newEnd - newPosition - 1);
                if (k >= 0 && !callback.areContentsTheSame(oldPosition, newPosition)) {
                    // Reports each changed row on its own with a count of 1; the library batches
                    // adjacent changes with the same payload into one call.
                    updateCallback.onChanged(oldPosition, 1, callback.getChangePayload(oldPosition, newPosition));
                }
                oldEnd = oldPosition;
                newEnd = newPosition;
            }
        }
    }
}
