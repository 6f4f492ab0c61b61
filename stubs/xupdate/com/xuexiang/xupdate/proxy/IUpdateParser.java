// Stand-in for XUpdate's IUpdateParser.
package com.xuexiang.xupdate.proxy;

import com.xuexiang.xupdate.entity.UpdateEntity;

/**
 * Turns the update URL's answer into an UpdateEntity.
 */
public interface IUpdateParser {

    UpdateEntity parseJson(String json) throws Exception;
}
