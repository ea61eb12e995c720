/*
 * Formats message timestamps, given in seconds, into display text relative to the current local
 * day. Each method compares the message time against cutoffs moved step by step on one Calendar:
 * end of today, today's midnight, yesterday's midnight and the first day of the year. It then
 * picks time only, the yesterday resource string, month and day, or the full date, built from the
 * localized year, month and day resources. getChatTimeStr also appends HH:mm to the yesterday and
 * date forms, and it treats any time not before now as future.
 */
package com.welmeria.soulmate.tencentim.utils;

import com.welmeria.soulmate.MyApp;
import com.welmeria.soulmate.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 类描述：时间显示工具
 */
public class TimeUtil {


    private TimeUtil(){}

    /**
     * 获取消息时间的显示文字
     */
    public static String getTimeStr(long timestamp){
        // Zero is treated as "no time" and yields an empty string instead of a 1970 date.
        if (timestamp == 0l){
            return "";
        }

        Calendar messageCalendar = Calendar.getInstance();
        // Converts seconds to milliseconds; for example 90 becomes 90000.
        messageCalendar.setTimeInMillis(timestamp * 1000);
        Date messageDate = messageCalendar.getTime();

        Calendar today = Calendar.getInstance();
        // Seconds and milliseconds keep their current values, so the cutoff is 23:59 plus the
        // current seconds, and only times after it, tomorrow or later, get the full date.
        today.set(Calendar.HOUR_OF_DAY, 23);
        today.set(Calendar.MINUTE,       59);
        if (today.before(messageCalendar)){
            //大于今天
            return new SimpleDateFormat("yyyy" +
                    MyApp.getAppContext().getResources().getString(R.string.time_year) + "MM" +
                    MyApp.getAppContext().getResources().getString(R.string.time_month) + "dd"+
                    MyApp.getAppContext().getResources().getString(R.string.time_day))
                    .format(messageDate);
        }else{
            //今天的时间
            today.set(Calendar.HOUR_OF_DAY, 0);
            today.set(Calendar.MINUTE,       0);
            today.set(Calendar.SECOND,       0);
            today.set(Calendar.MILLISECOND, 0);

            // The check is strict, so a message exactly at midnight falls through and is labeled
            // yesterday.
            if (today.before(messageCalendar)){
                //大于零点
                return new SimpleDateFormat("HH:mm").format(messageDate);
            }

            // Moves the cutoff to yesterday's midnight, so anything after it and before today's
            // midnight counts as yesterday.
            today.add(Calendar.DATE, -1);
            if (today.before(messageCalendar)){
                //天数减一  昨天
                return MyApp.getAppContext().getResources().getString(R.string.time_yesterday);
            }

            // January 1 of the current year; anything after it gets month and day without the
            // year.
            today.add(Calendar.DATE, 1);
            // Adding the day back first matters when today is the first day of the year: the
            // minus-one step landed in the previous year, and the cutoff must stay in the current
            // one.
            today.set(Calendar.DAY_OF_MONTH, 1);
            today.set(Calendar.MONTH,        0);
            if (today.before(messageCalendar)){
                //日期设置为1，月份清零，
                return new SimpleDateFormat("M"+ MyApp.getAppContext().getResources().getString(R.string.time_month)
                        +
                        "d"+ MyApp.getAppContext().getResources().getString(R.string.time_day)
                )
                        .format(messageDate);
            }else{
                //date format = 年月日
                return  new SimpleDateFormat("yyyy" +
                        MyApp.getAppContext().getResources().getString(R.string.time_year)+"MM"+
                        MyApp.getAppContext().getResources().getString(R.string.time_month) +"dd"+
                        MyApp.getAppContext().getResources().getString(R.string.time_day)
                )
                        .format(messageDate);
            }
        }
    }

    /**
     * 会话列表的时间
     */
    public static String getChatTimeStr(long timestamp){
        // Same empty-string handling as getTimeStr for a zero timestamp.
        if (timestamp == 0){
            return "";
        }
        Calendar messageCalendar = Calendar.getInstance();
        messageCalendar.setTimeInMillis(timestamp * 1000);
        Date messageDate = messageCalendar.getTime();
        Calendar todayCalendar = Calendar.getInstance();
        // The message calendar has whole seconds while now carries milliseconds, so only a message
        // time later than now takes this full-date branch.
        if (!todayCalendar.after(messageCalendar)){
            //大于今天  如果传过来的时间比当前还要大 则返回yyyy 年MM月dd日
            return new SimpleDateFormat("yyyy" + MyApp.getAppContext().getResources().getString(R.string.time_year) + "MM" +
                    MyApp.getAppContext().getResources().getString(R.string.time_month) + "dd"+
                    MyApp.getAppContext().getResources().getString(R.string.time_day))
                    .format(messageDate);
        }else{
            //当天的零点
            todayCalendar.set(Calendar.HOUR_OF_DAY, 0);
            todayCalendar.set(Calendar.MINUTE,       0);
            todayCalendar.set(Calendar.SECOND,       0);
            todayCalendar.set(Calendar.MILLISECOND, 0);

            // Times after today's midnight show only hours and minutes.
            if (todayCalendar.before(messageCalendar)){
                return new SimpleDateFormat("HH:mm").format(messageDate);
            }

            todayCalendar.add(Calendar.DATE, -1);
            // A message after yesterday's midnight shows the yesterday string followed by its
            // time, for example yesterday and 08:05.
            if (todayCalendar.before(messageCalendar)){
                SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
                return MyApp.getAppContext().getResources().getString(R.string.time_yesterday) + " " + dateFormat.format(messageDate);
            }

            // Restores today's midnight before moving to the first day of the year, for the same
            // reason as in getTimeStr.
            todayCalendar.add(Calendar.DATE, 1);
            todayCalendar.set(Calendar.DAY_OF_MONTH, 1);
            todayCalendar.set(Calendar.MONTH,        0);
            // Earlier in the current year gives month, day and time; before that, the full date
            // with time.
            if (todayCalendar.before(messageCalendar)){
                return new SimpleDateFormat("M" + MyApp.getAppContext().getResources().getString(R.string.time_month) +
                        "d" + MyApp.getAppContext().getResources().getString(R.string.time_day) + " HH:mm")
                        .format(messageDate);
            }else{
                return  new SimpleDateFormat("yyyy" + MyApp.getAppContext().getResources().getString(R.string.time_year) + "MM" +
                        MyApp.getAppContext().getResources().getString(R.string.time_month) + "dd"+
                        MyApp.getAppContext().getResources().getString(R.string.time_day)+" HH:mm")
                        .format(messageDate);
            }
        }

    }
}
