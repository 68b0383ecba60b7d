/*
 * Checks that Gson maps a company JSON onto Company, including the nested app, the list of other
 * apps and the websites list.
 */
package com.om.fullmovie.models;

import com.google.gson.Gson;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class CompanyTest {

    private final Gson gson = new Gson();

    @Test
    public void companyParsesItsAppsAndReadsEmptyWebsitesAsNull() {
        Company company = gson.fromJson("{\"name\":\"Omtech\",\"websites\":[\"https://om.example\"],"
                + "\"app\":{\"name\":\"Full Movie\",\"packageName\":\"com.om.fullmovie\"},"
                + "\"otherApps\":[{\"name\":\"uChat\",\"packageName\":\"com.om.uchat\"}]}", Company.class);
        assertEquals("Omtech", company.getName());
        assertEquals("https://om.example", company.getWebsites().get(0));
        assertEquals("com.om.fullmovie", company.getApp().getPackageName());
        assertEquals("uChat", company.getOtherApps().get(0).getName());
        // An empty websites array must come back from getWebsites as null, not as an empty list.
        assertNull(gson.fromJson("{\"websites\":[]}", Company.class).getWebsites());
    }
}
