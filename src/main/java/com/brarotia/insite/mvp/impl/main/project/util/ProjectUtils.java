/*
 * Shows a three-column linked picker over a tree of StreetBean items, where each column lists the
 * children of the item chosen in the column to its left. The caller supplies the top-level list,
 * an optional starting selection and a listener that receives the picked triple. The method
 * builds, styles and shows the picker in one call.
 */
package com.brarotia.insite.mvp.impl.main.project.util;

import android.app.Activity;

import com.common.widget.wheel.picker.LinkagePicker;
import com.brarotia.insite.domain.main.project.StreetBean;

import java.util.List;

public class ProjectUtils {

    public static void showAddrPicker(Activity mContext, final List<StreetBean> mOptions1Items, StreetBean options1, StreetBean options2, StreetBean options3,
                                LinkagePicker.OnPickListener<StreetBean, StreetBean, StreetBean> listener) {

        // The provider reads the tree by index. The second column holds the children of item
        // firstIndex, and the third holds the children of that item's child at secondIndex. Every
        // item reached this way needs a non-null children list, because the lookups dereference it
        // directly.
        LinkagePicker picker = new LinkagePicker<StreetBean,StreetBean,StreetBean>(mContext, new LinkagePicker.Provider() {
            @Override
            public List initFirstData() {
                return mOptions1Items;
            }

            @Override
            public List linkageSecondData(int firstIndex) {
                return mOptions1Items.get(firstIndex).children;
            }

            @Override
            public List linkageThirdData(int firstIndex, int secondIndex) {
                return mOptions1Items.get(firstIndex).children.get(secondIndex).children;
            }
            @Override
            public boolean isOnlyTwo() {
                //是否只 显示二级联动
                return false;
            }
        });
        picker.setCycleDisable(true);
        picker.setUseWeight(true);

        // The starting selection is applied only when all three levels are given; otherwise the
        // picker keeps its default.
        if (options1 != null && options2 != null && options3 != null) {
            picker.setSelectedItem(options1, options2, options3);
        }

        picker.setContentPadding(10, 0);
        picker.setOnPickListener(listener);
        // The same colour value is applied to every styled part of the picker below.
        picker.setTopLineColor(0xffFE6A30);
        picker.setLabelTextColor(0xffFE6A30);
        picker.setDividerColor(0xffFE6A30);
        picker.setSubmitTextColor(0xffFE6A30);
        picker.setTextColor(0xffFE6A30);
        picker.setCancelTextColor(0xffFE6A30);
        picker.show();
    }
}
