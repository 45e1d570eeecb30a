package com.selbetia.shoppingguide.page.index.home.bean;

/**
 * One entry of a home page module's data; HomePageModulesListBean holds a list of them.
 */
public class HomePageModulesDataBean {
}
