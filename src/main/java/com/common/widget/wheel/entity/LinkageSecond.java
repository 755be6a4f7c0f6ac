package com.common.widget.wheel.entity;

import java.util.List;

/**
 * Second-level entry of a linked wheel picker (e.g. a city) with its third-level entries.
 */
public interface LinkageSecond<Trd> {

    Object getId();

    String getName();

    List<Trd> getThirds();
}
