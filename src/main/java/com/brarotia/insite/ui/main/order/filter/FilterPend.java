/*
 * Field set for WOS001: only the project name, submit date and order type rows show, and the
 * evaluate, complete date and conductor rows are hidden along with their titles.
 */
package com.brarotia.insite.ui.main.order.filter;

import com.brarotia.insite.R;

public class FilterPend implements DisplayProduct {

    @Override
    public int[] visibleRes() {
        return new int[]{R.id.title_project_name, R.id.project_name,
                R.id.title_submit_date, R.id.layout_submit_date,
                R.id.title_order_type, R.id.layout_order_type,
        };
    }

    @Override
    public int[] hideRes() {
        return new int[]{R.id.title_evaluate, R.id.layout_evaluate,
                R.id.title_complete_date, R.id.layout_complete_date,
                R.id.title_conductor, R.id.conductor,
        };
    }

}
