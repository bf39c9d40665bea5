/*
 * Reads two parallel JSON string arrays from the private preferences file and shows the titles in
 * a list. On a tap it starts Key with the link at the same index, passed as the "url" extra. Gson
 * turns each stored string into an ArrayList through one TypeToken that both reads share. The two
 * arrays must stay the same length and in the same order, because a row's position indexes both.
 */
package com.belvanix.tallyinenglish;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Lists the pages that Key bookmarked, by title. Key keeps them as the JSON lists "title" and
 * "links" in SharedPreferences, one index a page; a tap opens Key on that page.
 */
public class BookmarkActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmark);
        // The file name must match the one Key writes its bookmarks to, or the list shows nothing.
        SharedPreferences preferences = getSharedPreferences("PREFERENCES_NAME", MODE_PRIVATE);
        Type listType = new TypeToken<ArrayList<String>>() {}.getType();
        Gson gson = new Gson();
        // The "[]" defaults make both lists empty rather than null when nothing was ever
        // bookmarked, so the screen opens with no rows. links is final because the click listener
        // captures it.
        final ArrayList<String> links = gson.fromJson(preferences.getString("links", "[]"), listType);
        ArrayList<String> titles = gson.fromJson(preferences.getString("title", "[]"), listType);

        ListView list = findViewById(R.id.bookmark_list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(BookmarkActivity.this, Key.class);
                intent.putExtra("url", links.get(position));
                startActivity(intent);
            }
        });
    }
}
