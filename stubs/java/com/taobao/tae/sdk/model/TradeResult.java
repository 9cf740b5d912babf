/*
 * Stand-in for the TAE SDK's trade result: the orders paid.
 */
package com.taobao.tae.sdk.model;

import java.util.List;

public class TradeResult {
	public List<Long> paySuccessOrders;
}
