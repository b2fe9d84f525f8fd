/*
 * Turns a Discogs release JSON string into ReleaseData, and scores search candidates against a
 * wanted artist and album. parseRelease parses the text with the shared json instance and checks
 * the id. It then builds tracks through parseTracklist, which hands them to
 * TrackParser.buildTracks. It picks a main and a secondary cover from parseImages, and reads
 * release credits through parseCredits. Apart from json the methods keep no state, so they can be
 * called in any order. scoreCandidate stands apart from the parsing path and only reads a
 * DiscogsCandidate.
 */
package app.cache;

import app.display.Credit;
import app.display.RawDiscogsTrack;
import app.display.TrackParser;
import app.discogs.CommonHelpers;
import app.display.TitleMatcher;
import util.JsonFactory;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.Triple;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class DiscogsReleaseParser {
   /**
    * Built once when the class loads, and shared by every parseRelease call.
    */
   public static final l3.p_2 json = JsonFactory.create(new S1.JsonLambdas(7));

   /**
    * Returns null for a null array or one with no usable images. Otherwise it prefers the first
    * image whose type equals "primary" ignoring case, then falls back to the image with the largest area.
    */
   public static String pickCoverUrl(JsonArray images) {
      if (images == null) {
         return null;
      } else {
         // parseImages has already dropped non-object entries and unusable URLs, so every Triple
         // here is (url, type, area).
         ArrayList candidates = parseImages(images);
         Iterator iterator = candidates.iterator();

         Object found;
         while (true) {
            if (!iterator.hasNext()) {
               found = null;
               break;
            }

            found = iterator.next();
            if (StringsKt.equals((String)((Triple)found).getSecond(), "primary", true)) {
               break;
            }
         }

         Triple chosen = (Triple)found;
         if (chosen == null) {
            // No primary image: fall back to the one with the largest pixel area.
            Iterator areaIterator = candidates.iterator();
            Object largest;
            if (!areaIterator.hasNext()) {
               largest = null;
            } else {
               // Only a strictly larger area replaces the current pick, so ties keep the earlier
               // image. For example, areas 600, 900 and 900 choose the second image.
               largest = areaIterator.next();
               if (areaIterator.hasNext()) {
                  int largestArea = ((Number)((Triple)largest).getThird()).intValue();

                  do {
                     Object next = areaIterator.next();
                     int area = ((Number)((Triple)next).getThird()).intValue();
                     if (largestArea < area) {
                        largest = next;
                        largestArea = area;
                     }
                  } while (areaIterator.hasNext());
               }
            }

            chosen = (Triple)largest;
         }

         // Null only when parseImages kept no image at all.
         return chosen != null ? (String)chosen.getFirst() : null;
      }
   }

   /**
    * A null array yields the empty list. Entries that are not objects, or whose name after
    * stripNumberSuffix is blank, are dropped. role is trimmed, and output order follows
    * input order.
    */
   public static List parseCredits(JsonArray extraartists) {
      if (extraartists == null) {
         return EmptyList.INSTANCE;
      } else {
         ArrayList credits = new ArrayList<>();
         Iterator iterator = ((List<JsonElement>)extraartists).iterator();

         while (iterator.hasNext()) {
            JsonElement element = (JsonElement)iterator.next();
            Credit credit = null;
            JsonObject entry;
            if (element instanceof JsonObject) {
               entry = (JsonObject)element;
            } else {
               entry = null;
            }

            if (entry != null) {
               String name = TrackParser.stripNumberSuffix(CommonHelpers.getString(entry, "name"));
               if (!StringsKt.isBlank(name)) {
                  // The role is trimmed but may end up empty. The name is stored exactly as
                  // stripNumberSuffix returned it.
                  credit = new Credit(name, StringsKt.trim(CommonHelpers.getString(entry, "role")).toString());
               }
            }

            if (credit != null) {
               credits.add(credit);
            }
         }

         return credits;
      }
   }

   /**
    * Returns null when the text is blank, when parsing or conversion throws, when id ≤ 0, or when
    * no tracks result. Other missing members fall back to defaults.
    */
   public static ReleaseData parseRelease(String releaseJson) {
      if (StringsKt.isBlank(releaseJson)) {
         return null;
      } else {
         JsonObject release;
         try {
            // Any exception from reading the text or turning the result into a JsonObject makes
            // the whole call return null.
            release = l3.m_2.c((JsonElement)json.a(l3.n_2.a, releaseJson));
         } catch (Exception e) {
            return null;
         }

         long id = CommonHelpers.getLong(release, "id");
         // A zero or negative id rejects the release before the artists, tracklist or images are
         // read.
         if (id <= 0L) {
            return null;
         } else {
            Object artistsValue = release.get("artists");
            JsonArray artists;
            if (artistsValue instanceof JsonArray) {
               artists = (JsonArray)artistsValue;
            } else {
               artists = null;
            }

            String artistNames;
            // A missing or non-array artists member leaves artistNames empty, and a blank value
            // becomes "Unknown artist" below.
            if (artists == null) {
               artistNames = "";
            } else {
               artistNames = StringsKt.trim(z2.l_2.G(artists, "", null, null, new S1.JsonLambdas(10), 30)).toString();
            }

            Object tracklistValue = release.get("tracklist");
            List tracks = parseTracklist(tracklistValue instanceof JsonArray ? (JsonArray)tracklistValue : null);
            // A release whose tracklist yields no tracks is rejected, even when its id and title
            // are valid.
            if (tracks.isEmpty()) {
               return null;
            } else {
               long masterIdValue = CommonHelpers.getLong(release, "master_id");
               // A master_id of 0 or less is stored as null rather than as a number.
               Long masterId = masterIdValue > 0L ? Long.valueOf(masterIdValue) : null;

               Object imagesValue = release.get("images");
               JsonArray images;
               if (imagesValue instanceof JsonArray) {
                  images = (JsonArray)imagesValue;
               } else {
                  images = null;
               }

               // For example, id 12345 gives the release id "discogs:12345".
               String releaseId = "discogs:" + id;
               String artist = StringsKt.isBlank(artistNames) ? "Unknown artist" : artistNames;

               String rawTitle = CommonHelpers.getString(release, "title");
               String title = StringsKt.isBlank(rawTitle) ? "Unknown release" : rawTitle;

               String cover = pickCoverUrl(images);
               String secondaryCover;
               if (images != null) {
                  ArrayList imageList = parseImages(images);
                  if (!imageList.isEmpty()) {
                     // Recomputes the same value as cover from the same array. The secondary cover
                     // is then chosen to differ from it.
                     String primaryCover = pickCoverUrl(images);
                     Iterator iterator = imageList.iterator();

                     Object found;
                     while (true) {
                        if (!iterator.hasNext()) {
                           found = null;
                           break;
                        }

                        found = iterator.next();
                        // The first image typed "secondary", compared ignoring case, is tried
                        // first.
                        if (StringsKt.equals((String)((Triple)found).getSecond(), "secondary", true)) {
                           break;
                        }
                     }

                     Triple secondary = (Triple)found;
                     if (secondary != null) {
                        secondaryCover = (String)secondary.getFirst();
                     } else {
                        secondaryCover = null;
                     }

                     // Taken when no image is typed secondary, or when that image has the cover's
                     // URL. If every image shares the cover URL, the search below leaves
                     // secondaryCover null.
                     if (secondaryCover == null || secondaryCover.equals(primaryCover)) {
                        // Use the first image that differs from the main cover.
                        Iterator otherIterator = imageList.iterator();

                        Object other;
                        while (true) {
                           if (!otherIterator.hasNext()) {
                              other = null;
                              break;
                           }

                           other = otherIterator.next();
                           if (!Intrinsics.areEqual(((Triple)other).getFirst(), primaryCover)) {
                              break;
                           }
                        }

                        Triple otherImage = (Triple)other;
                        secondaryCover = otherImage != null ? (String)otherImage.getFirst() : null;
                     }
                  } else {
                     secondaryCover = null;
                  }
               } else {
                  secondaryCover = null;
               }

               Object extraartistsValue = release.get("extraartists");
               // These are release-level credits, separate from the credits each track reads from
               // its own extraartists.
               List credits = parseCredits(extraartistsValue instanceof JsonArray ? (JsonArray)extraartistsValue : null);
               return new ReleaseData(releaseId, artist, title, cover, tracks, masterId, secondaryCover, credits);
            }
         }
      }
   }

   /**
    * A null array yields the empty list. Non-object entries are skipped, and the rest are handed to
    * TrackParser.buildTracks together, so it sees the whole list at once.
    */
   public static List parseTracklist(JsonArray tracklist) {
      if (tracklist == null) {
         return EmptyList.INSTANCE;
      } else {
         ArrayList rawTracks = new ArrayList<>();
         Iterator iterator = ((List<JsonElement>)tracklist).iterator();

         while (iterator.hasNext()) {
            JsonElement element = (JsonElement)iterator.next();
            RawDiscogsTrack track = null;
            JsonObject entry;
            if (element instanceof JsonObject) {
               entry = (JsonObject)element;
            } else {
               entry = null;
            }

            if (entry != null) {
               Object artistsValue = entry.get("artists");
               JsonArray artists;
               if (artistsValue instanceof JsonArray) {
                  artists = (JsonArray)artistsValue;
               } else {
                  artists = null;
               }

               String artist;
               // An empty or missing artists array, or one whose joined and trimmed text is empty,
               // leaves artist null, so the track carries no artist of its own.
               if (artists != null && !artists.isEmpty()) {
                  artist = StringsKt.trim(z2.l_2.G(artists, "", null, null, new S1.JsonLambdas(8), 30)).toString();
                  if (artist.length() <= 0) {
                     artist = null;
                  }
               } else {
                  artist = null;
               }

               // Read from the key "type_". A blank value defaults to "track".
               String type = CommonHelpers.getString(entry, "type_");
               if (StringsKt.isBlank(type)) {
                  type = "track";
               }

               String position = CommonHelpers.getString(entry, "position");
               String title = CommonHelpers.getString(entry, "title");
               String duration = CommonHelpers.getString(entry, "duration");
               Object extraartistsValue = entry.get("extraartists");
               JsonArray extraartists = null;
               if (extraartistsValue instanceof JsonArray) {
                  extraartists = (JsonArray)extraartistsValue;
               }

               // A track's own credits follow the same rules as release credits: non-object
               // entries and blank names are dropped.
               List credits = parseCredits(extraartists);
               track = new RawDiscogsTrack(type, position, title, duration, artist, credits);
            }

            if (track != null) {
               rawTracks.add(track);
            }
         }

         // Entries reach buildTracks in array order, with non-object entries already removed.
         return TrackParser.buildTracks(rawTracks);
      }
   }

   /**
    * Adds 6 if any format equals "Vinyl" or "LP" ignoring case, plus artist similarity ×10. When
    * album is non-null and not blank, it also adds album similarity ×12. Each part is truncated to int. For
    * example, Vinyl with artist 0.85 and album 0.5 gives 6 + 8 + 6 = 20.
    */
   public static int scoreCandidate(DiscogsCandidate candidate, String artist, String album) {
      Intrinsics.checkNotNullParameter(candidate, "candidate");
      Intrinsics.checkNotNullParameter(artist, "artist");
      Object formats = candidate.formats;
      int formatBonus = 0;
      // An empty formats list skips the loop. Otherwise the bonus is at most 6, however many vinyl
      // or LP formats are listed.
      if (!((Collection)formats).isEmpty()) {
         Iterator iterator = ((Iterable)formats).iterator();

         while (iterator.hasNext()) {
            String format = (String)iterator.next();
            if (StringsKt.equals(format, "Vinyl", true) || StringsKt.equals(format, "LP", true)) {
               formatBonus = 6;
               break;
            }
         }
      }

      // Artist similarity is measured against the candidate's artistPart, never its full title.
      // The product is truncated before the album term is added.
      int score = formatBonus + (int)(TitleMatcher.similarity(candidate.artistPart, artist) * 10);
      if (album != null && !StringsKt.isBlank(album)) {
         return score + (int)(TitleMatcher.similarity(candidate.albumPart, album) * 12);
      } else {
         return score;
      }
   }

   /**
    * Only URIs starting with "http" pass, case-sensitively, so "https" passes too. Any URI
    * containing "spacer" anywhere becomes null.
    */
   public static String validImageUrl(String uri) {
      if (!StringsKt.startsWith(uri, "http", false)) {
         return null;
      } else {
         return StringsKt.contains(uri, "spacer", false) ? null : uri;
      }
   }

   /**
    * Maps each object entry with a usable uri to Triple(url, type, width × height), in input
    * order. The array is iterated directly, so callers must not pass null; pickCoverUrl and
    * parseRelease check for null first.
    */
   public static ArrayList parseImages(JsonArray images) {
      ArrayList result = new ArrayList<>();
      Iterator iterator = ((List<JsonElement>)images).iterator();

      while (iterator.hasNext()) {
         JsonElement element = (JsonElement)iterator.next();
         Triple image = null;
         JsonObject entry;
         if (element instanceof JsonObject) {
            entry = (JsonObject)element;
         } else {
            entry = null;
         }

         if (entry != null) {
            String url = validImageUrl(CommonHelpers.getString(entry, "uri"));
            if (url != null) {
               String type = CommonHelpers.getString(entry, "type");
               int width = CommonHelpers.getInt(entry, "width");
               // Area is height times width in int arithmetic: for example, 600 × 600 gives
               // 360000. Later steps compare only this product, never the two dimensions.
               Integer area = CommonHelpers.getInt(entry, "height") * width;
               image = new Triple(url, type, area);
            }
         }

         if (image != null) {
            result.add(image);
         }
      }

      return result;
   }
}
