/*
 * Checks BaseRecyclerAdapter's list handling: a null starting list counts zero items, setData
 * replaces the whole list, and addData appends after it.
 */
package com.android.lib.ui;

import android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class BaseRecyclerAdapterTest {

    @Test
    public void nullListThenSetDataReplacesAndAddDataAppends() {
        // A platform layout needs no app resources; convert is left empty because nothing is
        // bound.
        BaseRecyclerAdapter<String> adapter = new BaseRecyclerAdapter<String>(RuntimeEnvironment.getApplication(), null, R.layout.simple_list_item_1) {
            @Override
            public void convert(RecyclerHolder holder, String item, int position) {
            }
        };
        assertEquals(0, adapter.getItemCount());
        adapter.setData(Arrays.asList("a", "b"));
        adapter.setData(Arrays.asList("c"));
        adapter.addData(Arrays.asList("d", "e"));
        // Arrays.asList lists are fixed in size, so this passes only if addData appends to a list
        // that is not the one setData was given.
        assertEquals(Arrays.asList("c", "d", "e"), adapter.getList());
    }
}
