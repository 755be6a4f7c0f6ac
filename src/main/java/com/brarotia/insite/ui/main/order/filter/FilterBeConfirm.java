/*
 * Field set that FilterFactory returns for WOS003: shows the project name, submit date, order
 * type, complete date and conductor rows with their titles, and hides the evaluate row.
 */
package com.brarotia.insite.ui.main.order.filter;

import com.brarotia.insite.R;

public class FilterBeConfirm implements DisplayProduct {

    @Override
    public int[] visibleRes() {
        return new int[]{R.id.title_project_name, R.id.project_name,
                R.id.title_submit_date, R.id.layout_submit_date,
                R.id.title_order_type, R.id.layout_order_type,
                R.id.title_complete_date, R.id.layout_complete_date,
                R.id.title_conductor, R.id.conductor,
        };
    }

    @Override
    public int[] hideRes() {
        return new int[]{R.id.title_evaluate, R.id.layout_evaluate};
    }
}
