/*
 * A plain holder for one alarm history entry, made of a title and two time strings, setTime and
 * realTime, with no parsing or checks.
 */
package com.meltalor.mysimplealarm.entity;

public class ClockHistory {
     private String title;
     private String setTime;
     private String realTime;

     /**
      * Every field starts as an empty string instead of null, so a default instance's getters
      * return non-null values until a setter stores null.
      */
     public ClockHistory(){
          title="";
          setTime="";
          realTime="";
     }

     /**
      * Stores the arguments as given, nulls included.
      */
     public ClockHistory(String title, String setTime, String realTime) {
          this.title = title;
          this.setTime = setTime;
          this.realTime = realTime;
     }

     public String getTitle() {
          return title;
     }

     public void setTitle(String title) {
          this.title = title;
     }

     public String getSetTime() {
          return setTime;
     }

     public void setSetTime(String setTime) {
          this.setTime = setTime;
     }

     public String getRealTime() {
          return realTime;
     }

     public void setRealTime(String realTime) {
          this.realTime = realTime;
     }

     @Override
     public String toString() {
          return "ClockHistory{" +
                  "title='" + title + '\'' +
                  ", setTime='" + setTime + '\'' +
                  ", realTime='" + realTime + '\'' +
                  '}';
     }
}
