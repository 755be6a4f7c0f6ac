/*
 * Holds the pick as three indexes into lists that the DataProvider returns on demand. Changing the
 * first or second wheel resets the deeper indexes to 0 and refills the wheels from the provider,
 * so each level lists the children of the current parent pick. setSelectedItem finds indexes by
 * equality or by shown name, and submit looks the entries up again by the stored indexes. The
 * third wheel is built only when the provider has three levels.
 */
package app.widget.picker;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.common.widget.wheel.entity.LinkageFirst;
import com.common.widget.wheel.entity.LinkageSecond;

import java.util.List;

/**
 * Two or three linked wheels: the second lists the children of the first's pick, the third those
 * of the second's. Rows show an entry's name (getName of a linkage entry, else toString).
 */
public class OptionsPicker<A, B, C> extends WheelPickerDialog {

    /**
     * Asked afresh on every fill and submit, so its lists must stay consistent with the indexes
     * held here.
     */
    private final DataProvider<A, B, C> provider;
    /**
     * Indexes into the current lists; 0 is the first entry and also the fallback when no match is
     * found.
     */
    private int firstIndex;
    private int secondIndex;
    private int thirdIndex;
    private NumberPicker firstWheel;
    private NumberPicker secondWheel;
    /**
     * Stays null with two levels; fillWheels uses that null to skip the third list.
     */
    private NumberPicker thirdWheel;
    private OnOptionsPickListener<A, B, C> listener;

    public OptionsPicker(Activity activity, DataProvider<A, B, C> provider) {
        super(activity);
        this.provider = provider;
    }

    public void setOnOptionsPickListener(OnOptionsPickListener<A, B, C> listener) {
        this.listener = listener;
    }

    /**
     * Preselects the entries equal to, or named like, the given ones.
     */
    public void setSelectedItem(A first, B second, C third) {
        // Runs in parent order because each lower lookup needs the index just found for the level
        // above.
        firstIndex = indexOf(provider.provideFirstLevel(), first);
        secondIndex = indexOf(provider.provideSecondLevel(firstIndex), second);
        // With two levels thirdIndex keeps its earlier value, which nothing reads then.
        if (!provider.hasOnlyTwoLevels()) {
            thirdIndex = indexOf(provider.provideThirdLevel(firstIndex, secondIndex), third);
        }
    }

    @Override
    protected void addWheels(LinearLayout wheels) {
        firstWheel = newWheel();
        secondWheel = newWheel();
        wheels.addView(firstWheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(secondWheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        if (!provider.hasOnlyTwoLevels()) {
            thirdWheel = newWheel();
            wheels.addView(thirdWheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            // A third-wheel change needs no refill, as no level depends on it.
            thirdWheel.setOnValueChangedListener((picker, oldValue, newValue) -> thirdIndex = newValue);
        }
        firstWheel.setOnValueChangedListener((picker, oldValue, newValue) -> {
            firstIndex = newValue;
            // Deeper picks go back to the first entry because the old indexes belonged to another
            // parent's list.
            secondIndex = 0;
            thirdIndex = 0;
            fillWheels();
        });
        secondWheel.setOnValueChangedListener((picker, oldValue, newValue) -> {
            secondIndex = newValue;
            thirdIndex = 0;
            fillWheels();
        });
        fillWheels();
    }

    private void fillWheels() {
        // Rewrites every wheel even when only a lower one changed; setRows clamps each index to
        // its list, and an empty list shows one blank row.
        setRows(firstWheel, names(provider.provideFirstLevel()), firstIndex);
        setRows(secondWheel, names(provider.provideSecondLevel(firstIndex)), secondIndex);
        if (thirdWheel != null) {
            setRows(thirdWheel, names(provider.provideThirdLevel(firstIndex, secondIndex)), thirdIndex);
        }
    }

    @Override
    public void submit() {
        if (listener == null) {
            return;
        }
        // Entries are read by stored index; index 0 on the blank row of an empty or null list
        // yields null instead of throwing.
        A first = itemAt(provider.provideFirstLevel(), firstIndex);
        B second = itemAt(provider.provideSecondLevel(firstIndex), secondIndex);
        C third = provider.hasOnlyTwoLevels() ? null : itemAt(provider.provideThirdLevel(firstIndex, secondIndex), thirdIndex);
        listener.onOptionsPicked(first, second, third);
    }

    private static <T> T itemAt(List<T> items, int index) {
        // Indexes here come from the wheels or indexOf and are never negative, so only the upper
        // end is checked.
        return items != null && index < items.size() ? items.get(index) : null;
    }

    /**
     * Returns the first match, or 0 when nothing matches or either input is null; e.g. a plain
     * String "B" matches an entry whose getName is "B".
     */
    private static int indexOf(List<?> items, Object item) {
        if (items == null || item == null) {
            return 0;
        }
        for (int i = 0; i < items.size(); i++) {
            Object candidate = items.get(i);
            // List entries must not be null, since equals is called on each of them.
            if (candidate.equals(item) || nameOf(candidate).equals(nameOf(item))) {
                return i;
            }
        }
        return 0;
    }

    private static String[] names(List<?> items) {
        if (items == null) {
            return new String[0];
        }
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = nameOf(items.get(i));
        }
        return names;
    }

    /**
     * String.valueOf turns a null name or a null item into the text "null".
     */
    private static String nameOf(Object item) {
        if (item instanceof LinkageFirst) {
            return String.valueOf(((LinkageFirst<?>) item).getName());
        }
        if (item instanceof LinkageSecond) {
            return String.valueOf(((LinkageSecond<?>) item).getName());
        }
        return String.valueOf(item);
    }

    /**
     * Entries of each level: the second level of the first's pick, the third of the second's.
     */
    public interface DataProvider<A, B, C> {
        boolean hasOnlyTwoLevels();

        List<A> provideFirstLevel();

        List<B> provideSecondLevel(int firstIndex);

        List<C> provideThirdLevel(int firstIndex, int secondIndex);
    }

    public interface OnOptionsPickListener<A, B, C> {
        void onOptionsPicked(A first, B second, C third);
    }
}
