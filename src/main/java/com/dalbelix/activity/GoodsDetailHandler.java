/*
 * Handles detail-service replies for GoodsDetailActivity, hiding the loading animation for every
 * message. A goods info reply either stores the product and starts the promotion request, the
 * gallery load and the view injection, or replaces the detail container with the failure layout. A
 * promotions reply turns at most three promotion entries into PromotionInfo objects, attaches
 * matching suit goods, filters them and feeds the promotion adapter. Messages 0 and 18 only show a
 * centered toast.
 */
package com.dalbelix.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.dalbelix.bean.PromotionInfo;
import com.dalbelix.util.AppUtils;
import com.sybeVo.service.bean.goods.detail.GoodsPromoInfos;
import com.sybeVo.service.bean.goods.detail.GoodsSuit;
import com.sybeVo.service.bean.goods.detail.NewGoodsInfoResponse;
import com.sybeVo.service.bean.goods.detail.NewGoodsPromoInfosResponse;
import com.sybeVo.service.bean.goods.detail.SinglePromotionInfo;

import java.util.ArrayList;

final class GoodsDetailHandler extends Handler {

	final GoodsDetailActivity activity;

	GoodsDetailHandler(final GoodsDetailActivity activity) {
		super();
		this.activity=activity;
	}

	@Override
	public final void handleMessage(final Message message) {
		activity.hideLoadingAnimation(activity.detailContainer);

		switch (message.what) {
		case 17:
			if (message.obj instanceof NewGoodsInfoResponse) {
				final NewGoodsInfoResponse response = (NewGoodsInfoResponse) message.obj;
				// The detail view is shown and the failure layout hidden first; both failure
				// branches below reverse this.
				activity.goodsDetailContainer.setVisibility(View.VISIBLE);
				activity.requestFailLayout.setVisibility(View.GONE);

				if (response != null && TextUtils.equals(response.getIsOk(), "0")) {
					if ((response.getResult() != null) && (response.getResult().getBgProductInfo() != null)) {
						activity.product = response.getResult()
								.getBgProductInfo();
						activity.detailService.loadGoodsPromotions(activity.handler, activity.productId, activity.storeId, "", "");
						activity.loadGalleries();
						activity.injectViews();
					}
					else {
						activity.goodsDetailContainer.setVisibility(View.GONE);
						activity.requestFailLayout.setVisibility(View.VISIBLE);
						activity.requestFailText.setText("没有获取到相应的商品信息");
					}
				}
				else {
					activity.goodsDetailContainer.setVisibility(View.GONE);
					activity.requestFailLayout.setVisibility(View.VISIBLE);
					// A reply that is not "0" shows the server's getMsg() text; only a null reply
					// falls back to the fixed message.
					activity.requestFailText.setText(response == null ? "没有获取到相应的商品信息" : response.getMsg());
				}
			}
			else if (message.obj instanceof NewGoodsPromoInfosResponse) {
				final NewGoodsPromoInfosResponse response = (NewGoodsPromoInfosResponse) message.obj;
				if ((response != null) && (response.getResult() != null)) {
					final GoodsPromoInfos goodsPromoInfo = response.getResult()
							.getBgProductPromoInfo();
					if (goodsPromoInfo != null && goodsPromoInfo.getEncapsulationPromoDtls() != null
							&& goodsPromoInfo.getEncapsulationPromoDtls().size() > 0) {
						// A new list is made only when details exist. Otherwise promotions keeps
						// its earlier value, so the check below can show a list from a previous
						// reply.
						activity.promotions = new ArrayList<>();
						// 最多显示三个活动
						int size = goodsPromoInfo.getEncapsulationPromoDtls().size();
						// The cap comes before filtering. With five entries where the first is
						// dropped, only two are shown even if the fourth would pass.
						if (size > 3) size = 3;
						for (int i = 0; i < size; i++) {
							final SinglePromotionInfo singlePromotionInfo =
									goodsPromoInfo.getEncapsulationPromoDtls().get(i);
							final PromotionInfo promotion = new PromotionInfo();
							promotion.setPromotionId(singlePromotionInfo.getPromotionId());
							promotion.setPromotionContent(singlePromotionInfo.getPromotionName());
							promotion.setPromotionType(singlePromotionInfo.getPromotionType());
							promotion.setPromotionSuitType(singlePromotionInfo.getSuitType());
							// A suit's goods carry the id of the promotion they belong to.
							if (response.getResult().getBgSuitGoodsList() != null) {
								// Every suit is checked, and the last one whose first goods
								// carries this promotion id wins. TextUtils.equals also counts two
								// null ids as equal.
								for (final GoodsSuit suit : response.getResult().getBgSuitGoodsList()) {
									if (suit.getSingleGoodsList() != null && suit.getSingleGoodsList().size() > 0
											&& TextUtils.equals(suit.getSingleGoodsList().get(0).getPromotionId(), promotion.getPromotionId())) {
										promotion.setGoodsSuitList(suit.getSingleGoodsList());
									}
								}
							}
							// The only entries dropped are type 5 with a suit type other than 2
							// and no suit goods. For example, type 5 with suit type 1 and no goods
							// is dropped, while type 5 with suit type 2 and type 3 are kept.
							if (promotion.getPromotionType() == 5
									&& (promotion.getPromotionSuitType() != 2)
									&& promotion.getGoodsSuitList() != null && promotion.getGoodsSuitList().size() > 0) {
								activity.promotions.add(promotion);
							}
							else if (promotion.getPromotionType() == 5
									&& (promotion.getPromotionSuitType() == 2)) {
								activity.promotions.add(promotion);
							}
							else if (promotion.getPromotionType() != 5) {
								activity.promotions.add(promotion);
							}
						}
					}

					// This check runs only when the reply and its result are non-null; otherwise
					// the list stays as it was.
					if (activity.promotions != null && activity.promotions.size() > 0) {
						activity.promotionList.setVisibility(View.VISIBLE);
						activity.promotionAdapter.setPromotions(activity.promotions);
						activity.promotionAdapter.notifyDataSetChanged();
					}
					else {
						activity.promotionList.setVisibility(View.GONE);
					}
				}
			}
			break;
		case 0:
		case 18:
			// The toast shows message.obj's text, or a fixed network error text when obj is null.
			AppUtils.showCenteredToast(activity, message.obj == null ? "网络连接异常" : message.obj.toString(), Toast.LENGTH_SHORT);
			break;
		default:
			break;
		}
	}
}
