/*
 * Field set for WOS004: shows every row this group handles, including evaluate and its title, and
 * hides nothing.
 */
package com.brarotia.insite.ui.main.order.filter;

import com.brarotia.insite.R;

public class FilterFiled implements DisplayProduct {
    @Override
    public int[] visibleRes() {
        return new int[]{R.id.title_project_name, R.id.project_name,
                R.id.title_submit_date, R.id.layout_submit_date,
                R.id.title_order_type, R.id.layout_order_type,
                R.id.title_complete_date, R.id.layout_complete_date,
                R.id.title_conductor, R.id.conductor,
                R.id.title_evaluate, R.id.layout_evaluate,

        };
    }

    @Override
    public int[] hideRes() {
        // Null rather than an empty array; DisplayExpression skips a null hide list, so no view is
        // hidden.
        return null;
    }
}
