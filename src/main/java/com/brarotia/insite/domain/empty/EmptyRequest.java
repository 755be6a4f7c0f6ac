package com.brarotia.insite.domain.empty;

/**
 * 空请求实体类
 */
public class EmptyRequest {
}
