/*
 * Declares the search-history operations: insert and update tags, clear all, find one by name,
 * list recent ones.
 */
package cn.callazo.jucat.dao;

import cn.callazo.jucat.entities.SearchTag;

import java.util.List;

public interface SearchDao {

    void insertTag(SearchTag... tags);

    int updateTag(SearchTag... tags);

    void deleteAllTag();

    SearchTag findSearchTagByName(String name);

    List<SearchTag> findLaestSearchTag();
}
