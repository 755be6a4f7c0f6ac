package com.common.widget.wheel.entity;

import java.util.List;

/**
 * First-level entry of a linked wheel picker (e.g. a province) with its second-level entries.
 */
public interface LinkageFirst<Snd> {

    Object getId();

    String getName();

    List<Snd> getSeconds();
}
