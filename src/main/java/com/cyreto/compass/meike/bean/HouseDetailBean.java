/*
 * Holds the full detail of one space as a flat set of string fields plus an image list, read
 * through plain getters. Every value, including numbers, coordinates and flags, stays as text
 * exactly as set, so parsing, unit formatting and null checks all fall to callers. No constructor
 * is declared, so each field starts null and only setters fill it.
 */
package com.cyreto.compass.meike.bean;

import java.util.List;

/**
 * Space detail (space/spaceInfo). isCollected / isShared are "true" or "false".
 */
public class HouseDetailBean {

    private String spaceName;
    /**
     * monthPrice and dayPrice are independent; nothing here derives one from the other, so a
     * monthly figure must come from this field rather than from scaling dayPrice.
     */
    private String monthPrice;
    private String title;
    private String address;
    /**
     * Text, so a value like "120.5" must be parsed before any arithmetic, and parsing throws on
     * null or non-numeric input.
     */
    private String area;
    private String direction;
    private String spaceLayoutType;
    private String dayPrice;
    /**
     * This fee and propertyManagement below are separate fields that nothing here links.
     */
    private String propertyManagementFee;
    private String metro;
    /**
     * Counts such as seatCount, floorCount and pkNumber are strings; Integer.parseInt("12") yields
     * 12, while null or non-numeric text throws NumberFormatException.
     */
    private String seatCount;
    /**
     * leastRentPeriod and freeRentPeriod carry no unit here, so a display must not assume months
     * or days without checking the source.
     */
    private String leastRentPeriod;
    private String region;
    private String freeRentPeriod;
    private String propertyManagement;
    private String floorHeight;
    private String pkNumber;
    private String elevator;
    private String floorCount;
    private String pkFee;
    private String airTime;
    private String company;
    private String description;
    private String busLine;
    /**
     * Coordinates arrive as text and need Double.parseDouble before numeric use; lat must stay
     * paired with the lon from the same bean.
     */
    private String lat;
    private String lon;
    /**
     * Returned as the same list reference, so adding or removing through the getter changes the
     * bean; a null or empty list needs checking before index 0.
     */
    private List<ImageBean> spaceImg;
    /**
     * Holds "true" or "false" as text; Boolean.parseBoolean(isCollected) turns it into a flag,
     * giving false for null or any other text rather than throwing.
     */
    private String isCollected;
    /**
     * Read the same way as isCollected; after a share or collect action the caller must set the
     * new text itself, since nothing here flips either flag.
     */
    private String isShared;

    public String getSpaceName() {
        return spaceName;
    }

    public void setSpaceName(String spaceName) {
        this.spaceName = spaceName;
    }

    public String getMonthPrice() {
        return monthPrice;
    }

    public void setMonthPrice(String monthPrice) {
        this.monthPrice = monthPrice;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getSpaceLayoutType() {
        return spaceLayoutType;
    }

    public void setSpaceLayoutType(String spaceLayoutType) {
        this.spaceLayoutType = spaceLayoutType;
    }

    public String getDayPrice() {
        return dayPrice;
    }

    public void setDayPrice(String dayPrice) {
        this.dayPrice = dayPrice;
    }

    public String getPropertyManagementFee() {
        return propertyManagementFee;
    }

    public void setPropertyManagementFee(String propertyManagementFee) {
        this.propertyManagementFee = propertyManagementFee;
    }

    public String getMetro() {
        return metro;
    }

    public void setMetro(String metro) {
        this.metro = metro;
    }

    public String getSeatCount() {
        return seatCount;
    }

    public void setSeatCount(String seatCount) {
        this.seatCount = seatCount;
    }

    public String getLeastRentPeriod() {
        return leastRentPeriod;
    }

    public void setLeastRentPeriod(String leastRentPeriod) {
        this.leastRentPeriod = leastRentPeriod;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getFreeRentPeriod() {
        return freeRentPeriod;
    }

    public void setFreeRentPeriod(String freeRentPeriod) {
        this.freeRentPeriod = freeRentPeriod;
    }

    public String getPropertyManagement() {
        return propertyManagement;
    }

    public void setPropertyManagement(String propertyManagement) {
        this.propertyManagement = propertyManagement;
    }

    public String getFloorHeight() {
        return floorHeight;
    }

    public void setFloorHeight(String floorHeight) {
        this.floorHeight = floorHeight;
    }

    public String getPkNumber() {
        return pkNumber;
    }

    public void setPkNumber(String pkNumber) {
        this.pkNumber = pkNumber;
    }

    public String getElevator() {
        return elevator;
    }

    public void setElevator(String elevator) {
        this.elevator = elevator;
    }

    public String getFloorCount() {
        return floorCount;
    }

    public void setFloorCount(String floorCount) {
        this.floorCount = floorCount;
    }

    public String getPkFee() {
        return pkFee;
    }

    public void setPkFee(String pkFee) {
        this.pkFee = pkFee;
    }

    public String getAirTime() {
        return airTime;
    }

    public void setAirTime(String airTime) {
        this.airTime = airTime;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getBusLine() {
        return busLine;
    }

    public void setBusLine(String busLine) {
        this.busLine = busLine;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public List<ImageBean> getSpaceImg() {
        return spaceImg;
    }

    public void setSpaceImg(List<ImageBean> spaceImg) {
        this.spaceImg = spaceImg;
    }

    public String getIsCollected() {
        return isCollected;
    }

    public void setIsCollected(String isCollected) {
        this.isCollected = isCollected;
    }

    public String getIsShared() {
        return isShared;
    }

    public void setIsShared(String isShared) {
        this.isShared = isShared;
    }
}
