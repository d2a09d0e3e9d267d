/*
 * Takes DbManagerCity through adding, updating, deleting, listing and clearing cities in the test
 * application's database, one step after another in a single test. Each assertion depends on the
 * rows left by the steps before it: three added, one renamed in place, two deleted, then all
 * replaced by a list of two. Cities are matched by name, so the tests also cover an existing name
 * and a name with an apostrophe.
 */
package com.cyreto.compass.meike.db;

import com.cyreto.compass.meike.bean.CityBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DbManagerCityTest {

    /**
     * Fills only name and acronym, the two fields the assertions read.
     */
    private static CityBean city(String name, String acronym) {
        CityBean bean = new CityBean();
        bean.setCityName(name);
        bean.setAcronym(acronym);
        return bean;
    }

    /**
     * Looks a city up by name in a queried list; returns null when the name is absent.
     */
    private static String acronymOf(List<CityBean> list, String name) {
        for (CityBean bean : list) {
            if (bean.getCityName().equals(name)) {
                return bean.getAcronym();
            }
        }
        return null;
    }

    @Test
    public void addUpdateDeleteAndQueryCities() {
        // The table starts empty, as the first assertion checks, so the counts that follow come
        // from this test alone.
        DbManagerCity manager = new DbManagerCity(RuntimeEnvironment.getApplication());
        assertTrue(manager.queryListFromDB().isEmpty());

        assertTrue(manager.addSingleToDB(city("深圳", "S")));
        assertTrue(manager.addSingleToDB(city("北京", "B")));
        // A name containing an apostrophe checks that isExist and deleteSingleToDB handle quotes
        // in the name.
        assertTrue(manager.addSingleToDB(city("Xi'an", "X")));
        assertEquals(3, manager.queryListFromDB().size());
        assertTrue(manager.isExist("Xi'an"));

        // adding an existing name updates the row
        assertTrue(manager.addSingleToDB(city("深圳", "SZ")));
        List<CityBean> list = manager.queryListFromDB();
        assertEquals(3, list.size());
        assertEquals("SZ", acronymOf(list, "深圳"));
        assertTrue(manager.updateSingleToDB(city("北京", "BJ")));
        assertEquals("BJ", acronymOf(manager.queryListFromDB(), "北京"));
        // Updating a name that is not stored returns false and adds no row.
        assertFalse(manager.updateSingleToDB(city("上海", "S")));

        assertTrue(manager.deleteSingleToDB("Xi'an"));
        assertTrue(manager.deleteSingleToDB("北京"));
        // A second delete of the same name finds nothing and returns false.
        assertFalse(manager.deleteSingleToDB("北京"));
        list = manager.queryListFromDB();
        assertEquals(1, list.size());
        assertEquals("深圳", list.get(0).getCityName());

        // the list replaces whatever was stored
        manager.addListToDB(Arrays.asList(city("广州", "G"), city("杭州", "H")));
        list = manager.queryListFromDB();
        assertEquals(2, list.size());
        assertEquals("G", acronymOf(list, "广州"));

        // After clear, the same query that started the test returns an empty list again.
        manager.clear();
        assertTrue(manager.queryListFromDB().isEmpty());
    }
}
