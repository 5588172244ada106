{"about":"Stand-in for the more-apps server's list, served by python3 -m http.server 8080 --directory stubs/moreapps",
"items":[
{"title":"Board Game","link":"https://play.google.com/store/apps/details?id=com.example.boardgame","imageUrl":"http://localhost:8080/icon1.png"},
{"title":"Photo Frames","link":"https://play.google.com/store/apps/details?id=com.example.frames","imageUrl":"http://localhost:8080/icon2.png"},
{"title":"Stickers","link":"https://play.google.com/store/apps/details?id=com.example.stickers","imageUrl":"http://localhost:8080/icon3.png"}
]}
