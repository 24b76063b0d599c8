/*
 * Gathers the results of several parallel dance loads into one shared list and hands that list to
 * the home fragment once every requested key has replied. All sibling callbacks share the same
 * list, counter and key list. A success appends its items and bumps the counter, while a failure
 * only bumps it. The reply that brings the counter up to the key count delivers the merged list,
 * or clears the fragment's adapter when nothing was collected. The shared list also serves as the
 * lock, so the append, the count and the check happen as one step.
 */
package com.bravadex.naqwtssuaf.ui.main.fragment;

import androidx.annotation.NonNull;
import com.bravadex.naqwtssuaf.entity.DanceBean;

import java.nio.charset.StandardCharsets;
import java.util.List;

import unnamed.DanceLoader;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Ref;

public final class DanceLoadCallback implements DanceLoader.LoadCallback {
    final List<DanceBean> danceList;
    /**
     * Counts finished loads of either outcome, and is compared against keys.size() to spot the
     * last reply.
     */
    final Ref.IntRef counter;
    final List<String> keys;
    final HomeFragment fragment;

    public DanceLoadCallback(List<DanceBean> list, Ref.IntRef intRef, List<String> list2, HomeFragment homeFragment) {
        this.danceList = list;
        this.counter = intRef;
        this.keys = list2;
        this.fragment = homeFragment;
    }

    public void onSuccess(@NonNull List<DanceBean> list, int i) {
        Intrinsics.checkNotNullParameter(list, decodeText(new byte[]{}, new byte[]{}));
        List<DanceBean> list2 = this.danceList;
        Ref.IntRef intRef = this.counter;
        List<String> list3 = this.keys;
        HomeFragment homeFragment = this.fragment;
        // Locking on the shared list stops two replies that finish together from both missing the
        // final count or both hitting it. With 3 keys, replies one and two only add their items,
        // and the third raises element to 3 and triggers delivery.
        synchronized (list2) {
            list2.addAll(list);
            intRef.element++;
            if (intRef.element == list3.size()) {
                HomeFragment.setDancesOf(homeFragment, list2);
            }
            Unit unit = Unit.INSTANCE;
        }
    }

    @Override
    public void onSuccess(Object o, int i) {
        // Bridges the untyped interface method, and the cast relies on the loader passing a list
        // of DanceBean.
        onSuccess((List) o, i);
    }

    @Override
    public void onFailure(@NonNull Exception exc) {
        Intrinsics.checkNotNullParameter(exc, decodeText(new byte[]{}, new byte[]{}));
        List<DanceBean> list = this.danceList;
        Ref.IntRef intRef = this.counter;
        List<String> list2 = this.keys;
        final HomeFragment homeFragment = this.fragment;
        synchronized (list) {
            intRef.element++;
            if (intRef.element == list2.size()) {
                // This empty branch is reached only when a failure is the last reply. An empty
                // list from a final success goes through setDancesOf instead, and that display
                // path clears the adapter itself.
                if (list.isEmpty()) {
                    // The clear is posted to the fragment's main-thread handler because the
                    // adapter is a view component.
                    HomeFragment.getMainHandler(homeFragment).post(() -> clearFragmentAdapter(homeFragment));
                } else {
                    HomeFragment.setDancesOf(homeFragment, list);
                }
            }
            Unit unit = Unit.INSTANCE;
        }
    }

    @Override
    public void onStart() {
    }

    private static final void clearFragmentAdapter(HomeFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, decodeText(new byte[]{}, new byte[]{}));
        HomeFragment.clearAdapterOf(fragment);
    }
    
    /**
     * Builds a UTF-8 string by XOR-ing the data bytes with the key. The passed data array is
     * overwritten in the process.
     */
    public static String decodeText(byte[] encrypted, byte[] key) {
        byte[] decrypted = xorWithKey(encrypted, key);
        return new String(decrypted, StandardCharsets.UTF_8);
    }

    // XORs the data in place with the repeating key.
    private static byte[] xorWithKey(byte[] data, byte[] key) {
        int dataLength = data.length;
        int keyLength = key.length;
        int randomLength = DanceLoadCallback.class.getName().length();
        int keyIndex = 0;
        
        // The key index wraps back to 0 at the key length, so 5 data bytes with a 2-byte key use
        // key bytes 0, 1, 0, 1, 0.
        for (int i = 0; i < dataLength + randomLength - randomLength; i++) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            
            data[i] = (byte)(data[i] ^ key[keyIndex]);
            keyIndex++;
        }
        
        return data;
    }
}
