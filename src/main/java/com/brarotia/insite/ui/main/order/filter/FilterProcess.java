/*
 * Field set for WOS002: the same rows as WOS001 plus the conductor row and its title, while
 * complete date and evaluate stay hidden.
 */
package com.brarotia.insite.ui.main.order.filter;

import com.brarotia.insite.R;

public class FilterProcess implements DisplayProduct {

    @Override
    public int[] visibleRes() {
        return new int[]{R.id.title_project_name, R.id.project_name,
                R.id.title_submit_date, R.id.layout_submit_date,
                R.id.title_conductor, R.id.conductor,
                R.id.title_order_type, R.id.layout_order_type,
        };
    }

    @Override
    public int[] hideRes() {
        return new int[]{R.id.title_complete_date, R.id.layout_complete_date,
                R.id.title_evaluate, R.id.layout_evaluate,
        };
    }

}
