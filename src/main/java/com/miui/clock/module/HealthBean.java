/*
 * Holds one day's step, calorie, stand, sport-time and sleep figures: a current value and a target
 * for each, except sleep, which is a single minute count. The has-methods test only whether the
 * current value is zero or more. updateData merges readings of several types into one bean. The
 * getters return the raw numbers or their decimal text.
 */
package com.miui.clock.module;

import com.miui.clock.R;

/**
 * Today's health figures as the health app publishes them (read with Gson). A value of -1 means
 * the app has no data for it.
 */
public class HealthBean {
    /**
     * The fields are public so JSON parsing can fill them by name. A figure absent from the data
     * keeps its -1 default.
     */
    public int stepCountNow = -1;
    public int stepCountTarget = -1;
    public int caloriesNow = -1;
    public int caloriesTarget = -1;
    public int standCountNow = -1;
    public int standCountTarget = -1;
    public int sportTimeNow = -1;
    public int sportTimeTarget = -1;
    public int sleepDurationMinute = -1;

    /** 500/501 steps, 502/503 calories, 504 stand count, 505/508 sport time, 506 sleep. */
    public static int getHealthIconByType(int type) {
        // Types 504, 506 and 507 fall to the placeholder icon, as does any unknown number.
        switch (type) {
            case 500:
            case 501:
                return R.drawable.imim_health_ic_step_count_small;
            case 502:
            case 503:
                return R.drawable.imim_health_ic_calories_small;
            case 505:
            case 508:
                return R.drawable.imim_health_ic_sports_time_small;
            default:
                return R.drawable.placeholder_icon;
        }
    }

    /**
     * Copies the figures of the given type's kind from a newer bean; 507 (all data) copies them all.
     * A null bean changes nothing.
     */
    public void updateData(HealthBean bean, int type) {
        if (bean == null) {
            return;
        }
        // With 507, every block below copies. Any other number copies at most one group, and a
        // number matching none (for example 509) leaves the bean unchanged.
        boolean all = type == 507;
        // Each group copies its current value and its target together. For example, type 501 with
        // a source of 3200 of 8000 steps sets both step fields and leaves calories as they were.
        if (all || type == 500 || type == 501) {
            stepCountNow = bean.stepCountNow;
            stepCountTarget = bean.stepCountTarget;
        }
        if (all || type == 502 || type == 503) {
            caloriesNow = bean.caloriesNow;
            caloriesTarget = bean.caloriesTarget;
        }
        if (all || type == 504) {
            standCountNow = bean.standCountNow;
            standCountTarget = bean.standCountTarget;
        }
        if (all || type == 505 || type == 508) {
            sportTimeNow = bean.sportTimeNow;
            sportTimeTarget = bean.sportTimeTarget;
        }
        // Sleep has no target field, so only the minute count is copied.
        if (all || type == 506) {
            sleepDurationMinute = bean.sleepDurationMinute;
        }
    }

    /**
     * Only the current value decides here. Steps of 0 count as data, and a target of -1 is not
     * checked.
     */
    public boolean hasStepCountData() {
        return stepCountNow >= 0;
    }

    public boolean hasCaloriesData() {
        return caloriesNow >= 0;
    }

    public boolean hasStandCountData() {
        return standCountNow >= 0;
    }

    public boolean hasSportTimeData() {
        return sportTimeNow >= 0;
    }

    public boolean hasSleepDurationData() {
        return sleepDurationMinute >= 0;
    }

    public int getStepCountNow() {
        return stepCountNow;
    }

    /**
     * No check is made here, so a missing figure becomes the text "-1". Use the matching
     * has-method first if that must not show.
     */
    public String getStepCountNowString() {
        return String.valueOf(stepCountNow);
    }

    public int getStepCountTarget() {
        return stepCountTarget;
    }

    public String getStepCountTargetString() {
        return String.valueOf(stepCountTarget);
    }

    public int getCaloriesNow() {
        return caloriesNow;
    }

    public String getCaloriesNowString() {
        return String.valueOf(caloriesNow);
    }

    public int getCaloriesTarget() {
        return caloriesTarget;
    }

    public String getCaloriesTargetString() {
        return String.valueOf(caloriesTarget);
    }

    public int getStandCountNow() {
        return standCountNow;
    }

    public String getStandCountNowString() {
        return String.valueOf(standCountNow);
    }

    public int getStandCountTarget() {
        return standCountTarget;
    }

    public String getStandCountTargetString() {
        return String.valueOf(standCountTarget);
    }

    public int getSportTimeNow() {
        return sportTimeNow;
    }

    public String getSportTimeNowString() {
        return String.valueOf(sportTimeNow);
    }

    public int getSportTimeTarget() {
        return sportTimeTarget;
    }

    public String getSportTimeTargetString() {
        return String.valueOf(sportTimeTarget);
    }

    public int getSleepDurationMinute() {
        return sleepDurationMinute;
    }
}
