/*
 * Reads contacts from the Android contacts provider and sends their phone numbers to the batch
 * invite API. queryFriends passes its work to execute: it walks every raw contact, opens that
 * contact's data rows to find a phone number, and hands the finished list to the callback through
 * executeInMainThread. batchSendInviteCode flattens the chosen numbers into one comma-separated
 * query parameter and lets getEntity parse the reply as a Boolean.
 */
package com.melnevan.dialeiapp.team2.modules.invitebatch.model;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.dalnotra.easyuse.base.mark.EntityCallback;
import com.dalnotra.easyuse.util.ContextUtils;
import com.dalnotra.easyuse.util.LogUtils;
import com.dalnotra.easyuse.util.UrlUtils;
import com.melnevan.dialeiapp.team2.base.TBaseModel;
import com.melnevan.dialeiapp.team2.config.ApiPath;
import com.melnevan.dialeiapp.team2.modules.invitebatch.model.entity.FriendEntity;

import java.util.ArrayList;
import java.util.List;

public class InviteBatchModel extends TBaseModel {

    /**
     * Taken from the app context when the model is created, and reused for both the outer query
     * and the per-contact data queries.
     */
    private ContentResolver cr = ContextUtils.getContext().getContentResolver();


    public void queryFriends(final EntityCallback<List<FriendEntity>> callback) {
        execute(new Runnable() {
            @Override
            public void run() {
                final List<FriendEntity> friends = new ArrayList<>();
                Uri uri = Uri.parse("content://com.android.contacts/raw_contacts");
                Cursor cs = cr.query(uri, null, null, null, null,null);
                while(cs != null && cs.moveToNext()){
                    int id = cs.getInt(cs.getColumnIndex(ContactsContract.Contacts._ID));
                    String name = cs.getString(cs.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));

                    Uri uri1 = Uri.parse("content://com.android.contacts/raw_contacts/"+id+"/data");
                    Cursor cs2 = cr.query(uri1, null, null, null, null, null);
                    // A contact whose data query returns no cursor is skipped and never added to
                    // the list.
                    if(cs2 == null)continue;

                    FriendEntity entity = new FriendEntity();
                    entity.name = name;
                    while(cs2.moveToNext()){
                        String data1 = cs2.getString(cs2.getColumnIndex("data1"));
                        String type = cs2.getString(cs2.getColumnIndex("mimetype"));
                        // Keeps the part after the slash, so the standard phone MIME type
                        // vnd.android.cursor.item/phone_v2 yields phone_v2.
                        String mimeSubtype = type.substring(type.indexOf("/")+1,type.length());

                        if("phone_v2".equals(mimeSubtype)){
                            entity.phone = data1;
                            cs2.close();
                            // Only the first phone row is kept; the cursor is closed before
                            // leaving the loop, which is why the check below tests isClosed.
                            break;
                        }
                    }
                    // 没有电话号码的联系人，游标在此关闭
                    if(!cs2.isClosed()){
                        cs2.close();
                    }
                    // Contacts with no phone row are still added, with phone left null.
                    friends.add(entity);
                }
                if (cs != null){
                    cs.close();
                }
                executeInMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if(callback != null)callback.onSuccess(friends);
                    }
                });
            }
        });
    }

    public void batchSendInviteCode(List<FriendEntity> data, EntityCallback<Boolean> callback){
        LogUtils.e("InviteBatchModel", data);
        // data must not be null, since its size is read directly; an empty list produces an empty
        // parameter value.
        int len = data.size();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < len; i++) {
            // Plus signs and spaces are stripped, so +86 138 0000 0000 followed by 13900000000
            // becomes 8613800000000,13900000000.
            sb.append(("" + data.get(i).phone).replace("+","").replaceAll(" ", ""));
            if(i != len - 1){
                sb.append(",");
            }
        }
        String urlWithParams = UrlUtils.addParam(ApiPath.INVITE_BATCH, "phoneList[]", sb.toString());
        getEntity(urlWithParams, Boolean.class, callback);
    }
}
