/*
 * Keeps a total amount and a coupon amount and derives the shown amount from them with
 * UtilsMath.subPoint(total, coupon). Each setter stores its value and calls setChanged before
 * notifyObservers, because java.util.Observable skips notification unless the changed flag is set.
 */
package com.welmeria.soulmate.bean.oboservable;

import com.welmeria.soulmate.util.UtilsMath;

import java.util.Observable;

public class ItemObservable extends Observable {
    private double moneyShow;
    private double moneyTotal;
    private double moneyCoupon;

    public double getMoneyShow() {
        return moneyShow;
    }

    public double getMoneyTotal() {
        return moneyTotal;

    }

    public void setMoneyTotal(double moneyTotal) {
        this.moneyTotal = moneyTotal;
        moneyShow = UtilsMath.subPoint(moneyTotal, moneyCoupon);

        setChanged();
        notifyObservers();
    }

    public double getMoneyCoupon() {
        return moneyCoupon;
    }

    public void setMoneyCoupon(double moneyCoupon) {
        this.moneyCoupon = moneyCoupon;
        moneyShow = UtilsMath.subPoint(moneyTotal, moneyCoupon);

        setChanged();
        notifyObservers();
    }

    /**
     * Overwrites the derived amount directly; the next setMoneyTotal, setMoneyCoupon or setMoney
     * recomputes it from total and coupon.
     */
    public void setMoneyShow(double moneyShow) {
        this.moneyShow = moneyShow;

        setChanged();
        notifyObservers();
    }

    /**
     * Sets both inputs before deriving, so observers get a single notification with a consistent
     * shown amount.
     */
    public void setMoney( double moneyTotal,double moneyCoupon) {
        this.moneyTotal = moneyTotal;
        this.moneyCoupon = moneyCoupon;
        moneyShow = UtilsMath.subPoint(moneyTotal, moneyCoupon);

        setChanged();
        notifyObservers();
    }
}
