/*
 * Wraps an IM text message made of plain text and numbered emoticon face elements, converts
 * between those elements and an editable span string, and draws the message into a chat bubble.
 * The Editable constructor and getString are inverses. getString writes a face as its index digits
 * covered by an ImageSpan of emoticon/<index>.png, and the constructor parses those digits back
 * into a face. showMessage renders the text once and routes on a marker: text containing
 * CUSTOMMSG_TYPE_ORDER or CUSTOMMSG_TYPE_HELP is parsed as JSON into an order or helper card, and
 * anything else, or JSON that fails to parse, becomes a plain text view. Both cards read the last
 * ten characters of cus_uniq_id as a send time in epoch seconds and use status codes 0, 1 and 2;
 * their buttons post EventBus events 28 and 40.
 */
package com.welmeria.soulmate.tencentim.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmeria.soulmate.MyApp;
import com.welmeria.soulmate.R;
import com.example.soul_base_library.bean.Event;
import com.example.soul_base_library.db.MsgShowChatDao;
import com.example.soul_base_library.db.TimHelpDao;
import com.welmeria.soulmate.tencentim.adapters.ChatAdapter;
import com.welmeria.soulmate.tencentim.utils.EmoticonUtil;
import com.example.soul_base_library.utils.UtilsGson;
import com.example.soul_base_library.utils.UtilsToast;
import com.tencent.TIMElem;
import com.tencent.TIMElemType;
import com.tencent.TIMFaceElem;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageDraft;
import com.tencent.TIMTextElem;
import com.ypy.eventbus.EventBus;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * 文本消息
 */
public class TextMessage extends Message {
    /**
     * Wraps a received or stored message without checking its elements; getSummary and getString
     * later skip any element that is neither Text nor Face.
     */
    public TextMessage(TIMMessage message) {
        this.message = message;
    }

    /**
     * Builds an outgoing message with exactly one text element.
     */
    public TextMessage(String text) {
        message = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        message.addElement(elem);
    }

    /**
     * Copies the draft's elements into a fresh message in draft order, so text and faces keep
     * their sequence.
     */
    public TextMessage(TIMMessageDraft draft) {
        message = new TIMMessage();
        for (TIMElem elem : draft.getElems()) {
            message.addElement(elem);
        }
    }

    /**
     * getSpans gives no ordering guarantee, so the spans are sorted by start offset; the
     * constructor needs this to emit segments left to right and to move index forward only.
     */
    private List<ImageSpan> sortByIndex(final Editable editInput, ImageSpan[] imgSpans) {
        List<ImageSpan> imgSpanList = new ArrayList<>();
        for (ImageSpan span : imgSpans) imgSpanList.add(span);
        Collections.sort(imgSpanList, new Comparator<ImageSpan>() {
            @Override
            public int compare(ImageSpan o1, ImageSpan o2) {
                // Offsets of attached spans are non-negative, so the subtraction cannot overflow
                // and gives ascending order.
                return (editInput.getSpanStart(o1) - editInput.getSpanStart(o2));
            }
        });
        return imgSpanList;
    }

    /**
     * Splits the input box into alternating text and face elements; each ImageSpan covers the
     * decimal digits of an emoticon index, as written by getString. Example: "hi12you" with a span
     * over "12" at 2..4 yields Text "hi", Face 12, Text "you".
     */
    public TextMessage(Editable editInput) {
        message = new TIMMessage();
        int len = editInput.length();
        // End of the last consumed range; text between it and the next span start is still
        // pending.
        int index = 0;
        ImageSpan[] imgSpans = editInput.getSpans(0, len, ImageSpan.class);
        List<ImageSpan> sortedImgSpans = sortByIndex(editInput, imgSpans);

        for(ImageSpan span : sortedImgSpans) {
            int spanStart = editInput.getSpanStart(span);
            int spanEnd = editInput.getSpanEnd(span);

            // 当前段落
            if (index < spanStart) {
                // A text element is emitted only when text precedes this span, so adjacent faces
                // produce no empty text elements.
                TIMTextElem elemText = new TIMTextElem();
                elemText.setText(editInput.subSequence(index, spanStart).toString());
                message.addElement(elemText);
            }
            // 下一段落
            index = spanEnd;

            // index was already moved past the span's digits, so they belong to this face and are
            // never sent again as text.
            TIMFaceElem elemFace = new TIMFaceElem();
            // The covered characters must be digits only; anything else makes parseInt throw
            // NumberFormatException and the constructor fails.
            int emojiIndex = Integer.parseInt(editInput.subSequence(spanStart, spanEnd).toString());
            elemFace.setIndex(emojiIndex);
            // Data is attached only when the index falls inside the emoticon table; an
            // out-of-range face is still sent with its index alone, and getSummary then shows
            // nothing for it.
            if (emojiIndex < EmoticonUtil.emoticonData.length) {
                elemFace.setData(EmoticonUtil.emoticonData[emojiIndex].getBytes(Charset.forName("UTF-8")));
            }
            message.addElement(elemFace);
        }
        // Text after the last span, or the whole input when there are no spans, becomes the final
        // element; empty input yields a message with no elements.
        if (index < editInput.length()) {
            // 如果还有内容
            TIMTextElem elemTail = new TIMTextElem();
            elemTail.setText(editInput.subSequence(index, editInput.length()).toString());
            message.addElement(elemTail);
        }
    }



    /**
     * Clears the reused view holder first, then a revoked message stops the rest. The string built
     * here serves only marker detection and JSON parsing, since each show method builds its own
     * view. showStatus runs on every non-revoked path.
     */
    @Override
    public void showMessage(ChatAdapter.ViewHolder viewHolder, Context context) {
        clearView(viewHolder);
        if (checkRevoke(viewHolder)) return;

        List<TIMElem> elems = new ArrayList<>();
        boolean contiansText = false;
        for (int i = 0; i < message.getElementCount(); i++) {
            elems.add(message.getElement(i));
            if (message.getElement(i).getType() == TIMElemType.Text){
                contiansText = true;
            }
        }
        SpannableStringBuilder builder = getString(elems, context);
        if (!contiansText){
            // Faces-only messages get a leading space; insert shifts the existing spans, so the
            // images stay on their digits.
            builder.insert(0," ");
        }
        if (builder.toString().contains("CUSTOMMSG_TYPE_ORDER")) {
            // The label 订单邀请 is removed so the remaining text is the JSON body; a null result from
            // getModelfromJson falls back to the plain text view.
            MsgShowChatDao obj = UtilsGson.getModelfromJson(builder.toString()
                    .replace("订单邀请",""), MsgShowChatDao.class);
            if (obj!=null) {
                showOrderMessage(viewHolder, context, obj);
            }else {
                showTextMessage(viewHolder, context);
            }
        }else if(builder.toString().contains("CUSTOMMSG_TYPE_HELP")){
            // Same pattern for helper cards, removing the label 推荐助理 before parsing.
            TimHelpDao obj = UtilsGson.getModelfromJson(builder.toString()
                    .replace("推荐助理",""), TimHelpDao.class);
            if (obj != null) {
                showHelpMessage(viewHolder, context, obj);
            } else {
                showTextMessage(viewHolder, context);
            }
        } else {
            showTextMessage(viewHolder, context);
        }

        showStatus(viewHolder);
    }

    /**
     * Rebuilds the span string from the elements instead of reusing showMessage's builder. The
     * TextView is created with the application context, while the text size comes from the passed
     * context.
     */
    private void showTextMessage(ChatAdapter.ViewHolder viewHolder, Context context) {
        TextView textView = new TextView(MyApp.getAppContext());
        // getDimension already returns pixels, hence COMPLEX_UNIT_PX so the size is not scaled a
        // second time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                context.getResources().getDimension(R.dimen.x22));
        // White text for own messages on the blue bubble, black for others on the gray one.
        textView.setTextColor(
                MyApp.getAppContext().getResources().getColor(isSelf() ?
                        R.color.white : R.color.black));
        List<TIMElem> elems = new ArrayList<>();
        boolean contiansText = false;
        for (int i = 0; i < message.getElementCount(); i++) {
            elems.add(message.getElement(i));
            if (message.getElement(i).getType() == TIMElemType.Text){
                contiansText = true;
            }
        }

        SpannableStringBuilder builder = getString(elems, context);
        // Same leading space as in showMessage, so a faces-only message renders the same way.
        if (!contiansText){
            builder.insert(0," ");
        }
        textView.setText(builder);
        getBubbleView(viewHolder).addView(textView);
        if (isSelf()){
            // 设置背景
            getBubbleView(viewHolder).setBackgroundResource(R.drawable.bg_bubble_blue);
        }else{
            getBubbleView(viewHolder).setBackgroundResource(R.drawable.bg_bubble_gray);
        }
    }

    /**
     * 订单要约的显示
     */
    private void showOrderMessage(ChatAdapter.ViewHolder viewHolder,
                                  Context context, final MsgShowChatDao obj) {
        // Order card, inflated with a null parent so addView on the bubble supplies layout params.
        // Own messages show only a status label; received messages show accept and reject buttons
        // while the status is 0.
        View messageView = LayoutInflater.from(context).inflate(
                R.layout.item_order_message, null);
        TextView tv_title = messageView.findViewById(R.id.tv_title);
        TextView tv_confirm_customer = messageView.findViewById(R.id.tv_cancel);
        TextView tv_confirm = messageView.findViewById(R.id.tv_confirm_customer);
        LinearLayout ll_msg_operate = messageView.findViewById(R.id.ll_msg_operate);
        TextView btn_no_use = messageView.findViewById(R.id.btn_no_use);
        if (isSelf()) { // 自己发的
            tv_title.setText("订单邀请");
            tv_title.setGravity(Gravity.CENTER);
            String str_cus_uniq_id = ""+System.currentTimeMillis();
            str_cus_uniq_id = obj.getCus_uniq_id().substring(obj.getCus_uniq_id().length() - 10);
            str_cus_uniq_id = ""+(System.currentTimeMillis()/1000-Long.valueOf(obj.getCus_uniq_id().length() - 10));

            // 未超时才按状态显示
            if (obj.getCus_uniq_id().contains(".")
                || ((System.currentTimeMillis()/1000-Long.valueOf(obj.getCus_uniq_id().
                    substring(obj.getCus_uniq_id().length()-10)))/Long.valueOf("300"))<=1){
                // Reached when the id contains a dot, which skips the time check, or when its last
                // ten characters read as epoch seconds are under 600 seconds old. Integer division
                // by 300 gives 0 or 1 up to 599 seconds and 2 at 600. Example: sent at 1000, now
                // 1599 → 599/300 = 1, still valid; now 1600 → 2, expired. An id shorter than ten
                // characters, or with non-digits there, throws.
                switch (obj.getCus_status()){
                    default:
                        break;
                    case "0"://0
                        ll_msg_operate.setVisibility(View.GONE);//按钮不显示
                        btn_no_use.setVisibility(View.VISIBLE);//按钮显示
                        btn_no_use.setText("等待用户接受中");
                        btn_no_use.setTextColor(Color.parseColor("#3FB9FB"));
                        btn_no_use.setBackgroundResource(R.drawable.bg_key_blue_7);
                        // 查询数据库中该订单的最新状态
                        List<MsgShowChatDao> records =
                                DataSupport.where("cus_uniq_id = ?",
                                TextUtils.isEmpty(obj.getCus_uniq_id())?"000":obj.getCus_uniq_id())
                                .find(MsgShowChatDao.class);
                        // The lookup above substitutes "000" for an empty id. The first matching
                        // row's status sets the label: 1 is accepted, 2 is rejected, and 0 or
                        // empty keeps the waiting label. With no row yet, the parsed order is
                        // saved so a later render finds it.
                        if (records != null && records.size() != 0) {
                            if (TextUtils.isEmpty(records.get(0).getCus_status())){
                                break;
                            }
                            switch (records.get(0).getCus_status()){
                                /*
0 未处理
1 接受
2 取消
                                * */
                                case "0":// 0:未处理
                                    break;
                                case "1":// 1:接受
                                    // 用户接受了
                                    btn_no_use.setText("用户接受了您的订单");
                                    btn_no_use.setTextColor(Color.parseColor("#999999"));
                                    btn_no_use.setBackgroundResource(R.drawable.bg_key_gray_7);
                                    break;
                                case "2":// 2:取消
                                    // 用户拒绝了
                                    btn_no_use.setText("用户拒绝了您的订单");
                                    btn_no_use.setTextColor(Color.parseColor("#999999"));
                                    btn_no_use.setBackgroundResource(R.drawable.bg_key_gray_7);
                                    break;
                            }
                        }else {
                            // 如果数据库里没有则直接保存
                            obj.save();
                        }
                        break;
                }
            }else {
                // Expired own order shows a fixed disabled label and returns early, attaching the
                // card itself and skipping the shared tail.
                btn_no_use.setText("该邀请已失效");
                ll_msg_operate.setVisibility(View.GONE);
                btn_no_use.setVisibility(View.VISIBLE);
                btn_no_use.setTextColor(Color.parseColor("#999999"));
                btn_no_use.setBackgroundResource(R.drawable.bg_key_gray_7);
                getBubbleView(viewHolder).setBackground(null);
                getBubbleView(viewHolder).addView(messageView);
                return;
            }
        } else {
            // Received order: the title is the payload text, and the expiry test is the negation
            // of the sender's, so both sides switch at the same 600 second age.
            tv_title.setText(obj.getCus_txt());
            tv_title.setGravity(Gravity.LEFT);

            // 发送时间超时则显示该邀请已失效
            if (!obj.getCus_uniq_id().contains(".")
                    && ((System.currentTimeMillis()/1000 - Long.valueOf(obj.getCus_uniq_id().
                    substring(obj.getCus_uniq_id().length()-10)))/Long.valueOf( "300"))>1){
                // Expired orders return before any database read or listener setup.
                btn_no_use.setText("该邀请已失效");
                btn_no_use.setTextColor(Color.parseColor("#999999"));
                btn_no_use.setBackgroundResource(R.drawable.bg_key_gray_7);
                btn_no_use.setVisibility(View.VISIBLE);
                ll_msg_operate.setVisibility(View.GONE);
                getBubbleView(viewHolder).addView(messageView);
                getBubbleView(viewHolder).setBackground(null);
                return;
            }

            List<MsgShowChatDao> records = DataSupport.where("cus_uniq_id = ?",
                    obj.getCus_uniq_id()).find(MsgShowChatDao.class);
            // The stored status overrides the payload's and comes from the last matching row,
            // because a tap replaces that id's rows with one holding the new status.
            if (records!=null&&records.size()!=0){
                List<MsgShowChatDao> list_records =  records;
                obj.setCus_status(list_records.get(list_records.size()-1)
                        .getCus_status());
            }
            // Values other than 0, 1 and 2 leave the buttons and label as inflated.
            switch (obj.getCus_status()){
                /*
0 未处理
1 接受
2 取消
                                * */
                case "0":
                    // 如果之前没有处理过
                    ll_msg_operate.setVisibility(View.VISIBLE);
                    btn_no_use.setVisibility(View.GONE);
                    tv_confirm_customer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Accept sets status 1 and deletes every row for this id.
                            // clearSavedState then makes LitePal's save insert a fresh row instead
                            // of updating the deleted one, so one row per id remains. The updated
                            // order is posted as Event 28 on the default EventBus.
                            obj.setCus_status("1");
                            // 先删除
                            DataSupport.deleteAll(MsgShowChatDao.class, "cus_uniq_id = ?", obj.getCus_uniq_id());
                            obj.clearSavedState();
                            obj.save();
                            // 发送接受的命令
                            Event event = new Event(28, obj);
                            EventBus.getDefault().post(event);
                        }
                    });

                    tv_confirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UtilsToast.showToast("您点击了拒绝");

                            // Reject mirrors accept with status 2 and the same event code 28, so
                            // only cus_status tells the two apart.
                            obj.setCus_status("2");
                            // 先删除
                            DataSupport.deleteAll(MsgShowChatDao.class, "cus_uniq_id = ?", obj.getCus_uniq_id());
                            obj.clearSavedState();
                            obj.save();
                            // 发送拒绝的命令
                            Event event = new Event(28, obj);
                            EventBus.getDefault().post(event);
                        }
                    });
                    break;
                case "1":
                    // 用户已经接受了
                    ll_msg_operate.setVisibility(View.GONE);
                    btn_no_use.setVisibility(View.VISIBLE);
                    btn_no_use.setTextColor(Color.parseColor("#999999"));
                    btn_no_use.setBackgroundResource(R.drawable.bg_key_gray_7);
                    break;
                case "2":
                    // 用户已经拒绝了
                    ll_msg_operate.setVisibility(View.GONE);
                    btn_no_use.setVisibility(View.VISIBLE);
                    btn_no_use.setTextColor(Color.parseColor("#999999"));
                    btn_no_use.setBackgroundResource(R.drawable.bg_key_gray_7);
                    break;
            }

            // These captions are set after the switch, so they apply to every status, including
            // the btn_no_use text.
            btn_no_use.setText("该邀请已失效");
            tv_confirm_customer.setText("接受");
            tv_confirm_customer.setTextColor(Color.parseColor("#3FB9FB"));
            tv_confirm.setText("拒绝");
            tv_confirm.setTextColor(Color.parseColor("#999999"));
        }
        // The card draws its own background, so the bubble drawable is cleared before attaching.
        getBubbleView(viewHolder).setBackground(null);
        getBubbleView(viewHolder).addView(messageView);
    }

    /**
     * 助理推荐消息的显示
     */
    private void showHelpMessage(ChatAdapter.ViewHolder viewHolder,
                                  Context context, final TimHelpDao obj) {
        // Helper recommendation card with the same expiry rule as orders. Its status is read only
        // from the payload, never from the database, and each of its buttons posts Event 40 with
        // the recommendation.
        View messageView =
                LayoutInflater.from(context).inflate(
                        R.layout.item_help_message, null);
        TextView tv_title =
                messageView.findViewById(R.id.tv_title);
        TextView tv_customer =
                messageView.findViewById(R.id.tv_confirm_customer);
        TextView tv_counselor =
                messageView.findViewById(R.id.tv_confirm_counselor);

        TextView btn_no_use =
                messageView.findViewById(R.id.btn_no_use);
        if (isSelf()) {
            tv_title.setText("您向用户推荐了疏解助理\n" + "请耐心等待...");
            tv_title.setGravity(Gravity.CENTER);

            // The own side never shows the customer button; tv_counselor is its only action.
            tv_customer.setVisibility(View.GONE);
            // 未超时才按状态显示
            if (obj.getCus_uniq_id().contains(".")
                    ||((System.currentTimeMillis()/1000-Long.valueOf(obj.getCus_uniq_id().
                    substring(obj.getCus_uniq_id().length()-10)))/Long.valueOf("300"))<=1){
                // Inside the 600 second window, status 0 hides the label and any other status
                // shows it as expired.
                switch (obj.getCus_status()) {
                    case "0":
                        btn_no_use.setVisibility(View.GONE);

                        btn_no_use.setText("等待用户接受中");
                        btn_no_use.setTextColor(Color.parseColor("#3FB9FB"));
                        btn_no_use.setBackgroundResource(R.drawable.bg_key_blue_7);

                        break;
                    default:
                        btn_no_use.setText("该推荐已失效");
                        btn_no_use.setTextColor(Color.parseColor("#999999"));
                        btn_no_use.setBackgroundResource(R.drawable.bg_key_gray_7);
                        btn_no_use.setVisibility(View.VISIBLE);
                        break;
                }
            }else {
                // An expired own recommendation returns early, so tv_counselor stays as inflated
                // and gets no listener.
                btn_no_use.setText("该邀请已失效");
                btn_no_use.setTextColor(Color.parseColor("#999999"));
                btn_no_use.setBackgroundResource(R.drawable.bg_key_gray_7);
                btn_no_use.setVisibility(View.VISIBLE);
                getBubbleView(viewHolder).addView(messageView);
                getBubbleView(viewHolder).setBackground(null);
                return;
            }
            // 进入详情
            tv_counselor.setVisibility(View.VISIBLE);
            // Posts Event 40 with the parsed recommendation, the same code the receiver's button
            // uses.
            tv_counselor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Event event = new Event(40, obj);
                    EventBus.getDefault().post(event);
                }
            });

        } else {
            // Received card: the same expiry test inverted, and expired cards return before the
            // status switch.
            tv_title.setText(obj.getCus_txt());
            tv_title.setGravity(Gravity.LEFT);

            // 发送时间超时则显示该推荐已失效
            if (!obj.getCus_uniq_id().contains(".") &&
                    ((System.currentTimeMillis()/1000
                            - Long.valueOf(obj.getCus_uniq_id().
                    substring(obj.getCus_uniq_id().length()-10)))/Long.valueOf("300"))>1){
                btn_no_use.setText("该推荐已失效");
                btn_no_use.setTextColor(Color.parseColor("#999999"));
                btn_no_use.setBackgroundResource(R.drawable.bg_key_gray_7);
                btn_no_use.setVisibility(View.VISIBLE);
                getBubbleView(viewHolder).addView(messageView);
                getBubbleView(viewHolder).setBackground(null);
                return;
            }
            // Unlike orders, no stored row overrides the payload status here.
            switch (obj.getCus_status()) {
                /*
0未处理
1接受
2取消
 */
                case "0": // 0:未处理。如果之前没有处理过
                    tv_customer.setVisibility(View.VISIBLE);
                    btn_no_use.setVisibility(View.GONE);

                    // Posts Event 40 with the recommendation, the same code as the sender's
                    // details button.
                    tv_customer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 接受推荐助理
                            Event event = new Event(40, obj);
                            EventBus.getDefault().post(event);
                        }
                    });
                    break;
                case "1": // 1:接受
                    // 用户已经接受了
                    tv_customer.setVisibility(View.GONE);
                    btn_no_use.setVisibility(View.VISIBLE);
                    btn_no_use.setTextColor(Color.parseColor("#999999"));
                    btn_no_use.setBackgroundResource(R.drawable.bg_key_gray_7);

                    break;
                case "2"://2
                    // 用户已经拒绝了
                    tv_customer.setVisibility(View.GONE);
                    btn_no_use.setVisibility(View.VISIBLE);
                    btn_no_use.setTextColor(Color.parseColor("#999999"));
                    btn_no_use.setBackgroundResource(R.drawable.bg_key_gray_7);
                    break;
            }

            // Set after the switch, so for every status the customer button is shown with the
            // details caption and the counselor button is hidden, overriding the GONE set for
            // statuses 1 and 2.
            btn_no_use.setText("该推荐已失效");
            tv_customer.setText("查看详情");

            tv_counselor.setVisibility(View.GONE);
            tv_customer.setVisibility(View.VISIBLE);
        }
        // Same bubble handling as order cards.
        getBubbleView(viewHolder).setBackground(null);
        getBubbleView(viewHolder).addView(messageView);
    }

    @Override
    public void save() {

    }

    @Override
    public String getSummary() {
        // Plain-text preview: the revoke summary wins. Otherwise text elements are appended, and
        // each face adds its data decoded as UTF-8, so faces without data add nothing and other
        // element types are dropped.
        String revoke = getRevokeSummary();
        if (revoke != null) return revoke;
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < message.getElementCount(); ++i){
            switch(message.getElement(i).getType()){
                case Text:
                    builder.append(((TIMTextElem) message.getElement(i)).getText());
                    break;
                case Face:
                    byte[] data = ((TIMFaceElem)message.getElement(i)).getData();
                    if(data != null){
                        builder.append(new String(data, Charset.forName("UTF-8")));
                    }
                    break;
                default:
                    break;
            }
        }
        return builder.toString();
    }

    /**
     * Digit count of the decimal form, e.g. 12 → 2 and 7 → 1; a negative number also counts its
     * minus sign. Matches the characters getString appends for a face.
     */
    private static int getNumLength(int number) {
        return String.valueOf(number).length();
    }

    /**
     * Builds display text from elements: text is appended as is, and each face becomes its index
     * digits covered by an ImageSpan of the matching asset, in the form the Editable constructor
     * parses back. Example: Text "hi" then Face 12 gives "hi12" with the span over 2..4.
     */
    public static SpannableStringBuilder getString(List<TIMElem> elems, Context context){
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (int i = 0; i < elems.size(); ++i){
            switch (elems.get(i).getType()){
                case Text:
                    builder.append(((TIMTextElem) elems.get(i)).getText());
                    break;
                case Face:
                    TIMFaceElem elem = (TIMFaceElem) elems.get(i);
                    // Start offset of this face, taken before its digits are appended.
                    int index = builder.length();
                    try {
                        String emoji = String.format("emoticon/%d.png", elem.getIndex());
                        // A missing asset throws IOException, which is caught below, and the face
                        // is left out entirely, because its digits are appended only after the
                        // bitmap is built.
                        InputStream is = context.getAssets().open(emoji);
                        if (is != null) {
                            Bitmap bmp = BitmapFactory.decodeStream(is);
                            Matrix matrix = new Matrix();
                            int width = bmp.getWidth();
                            int height = bmp.getHeight();
                            // Scale factors of 1 make the matrix an identity, leaving the image at
                            // its asset size.
                            float scaleWidth = 1f;
                            float scaleHeight = 1f;
                            // scale bitmap
                            matrix.postScale(scaleWidth, scaleHeight);
                            Bitmap resizedBmp = Bitmap.createBitmap(bmp, 0, 0, width,
                                    height, matrix, true);
                            // ALIGN_BASELINE puts the image bottom on the text baseline.
                            ImageSpan imageSpan = new ImageSpan(context, resizedBmp,
                                    DynamicDrawableSpan.ALIGN_BASELINE);
                            builder.append(String.valueOf(elem.getIndex()));
                            int numLength = getNumLength(elem.getIndex());
                            // EXCLUSIVE_EXCLUSIVE keeps text typed at either edge of the digits
                            // outside the span.
                            builder.setSpan(imageSpan, index, index + numLength,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            is.close();
                        }
                    } catch (IOException ignored) {
                    }
                    break;
                default:
                    break;
            }
        }
        return builder;
    }
}
