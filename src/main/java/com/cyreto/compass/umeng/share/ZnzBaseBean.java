package com.cyreto.compass.umeng.share;

import java.io.Serializable;

/**
 * 数据类的公共父类
 */
public class ZnzBaseBean implements Serializable {
}
